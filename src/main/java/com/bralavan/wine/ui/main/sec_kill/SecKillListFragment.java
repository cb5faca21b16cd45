/*
 * Shows a seckill screen: a horizontal Gallery of schedules, a paged RecyclerView of goods for the
 * chosen schedule, and an hours, minutes and seconds countdown. httpSeckill loads the schedules
 * into mSeckillList and picks a default one. Selecting a schedule in the Gallery stores its
 * scheduleId, sets the labels, seeds mDay, mHour, mMin and mSecond from its end or start time
 * through compareTime, restarts the per-second Timer and requests goods from page 1. Each Timer
 * tick posts to timeHandler, which lowers the shared countdown fields through computeTime and
 * redraws the three time views. Goods paging is driven by page and mHasNextPage, which
 * httpSeckillGoods updates and onLoadMoreRequested advances.
 */
package com.bralavan.wine.ui.main.sec_kill;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.SeckillBean;
import com.bralavan.wine.bean.SeckillGoodsBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.ui.web.WebActivity;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.DkUIUtils;
import com.bralavan.wine.utils.EmptyViewUtils;
import com.bralavan.wine.view.CustomScrollViewPager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SecKillListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Built in init over the same mSeckillList instance, so refilling that list in place is enough
     * for the Gallery to show new schedules after notifyDataSetChanged.
     */
    MyGalleryAdapter mGalAdapter;

    @BindView(R.id.gallery)
    Gallery mGallery;
    @BindView(R.id.tv_label1)
    TextView mTvLabel1;
    @BindView(R.id.tv_label2)
    TextView mTvLabel2;
    @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;
    @BindView(R.id.tv_time3)
    TextView mTvTime3;
    @BindView(R.id.ll_state)
    LinearLayout mLlState;
    private CustomScrollViewPager viewPager;
    /**
     * A value of 1 makes a goods response replace the list; any higher value makes it append.
     */
    int page = 1;
    /**
     * True only when the last goods response held exactly 10 items; it gates onLoadMoreRequested.
     */
    boolean mHasNextPage;
    /**
     * Countdown state shared by compareTime (which seeds it), computeTime (which lowers it) and
     * timeHandler (which shows it).
     */
    private long mDay = 0, mHour = 0, mMin = 0, mSecond = 0;
    private int mScheduleId;
    /**
     * Handed to the goods adapter at construction; later changes go through the adapter's
     * setNewData and addData.
     */
    private ArrayList<SeckillGoodsBean.ContentBean> mListData = new ArrayList<>();
    SecKillGoodsListAdapter adapter = new SecKillGoodsListAdapter(mListData);
    private ArrayList<SeckillBean.SeckillScheduleListBean> mSeckillList = new ArrayList<>();
    private Timer mTimer;

    @Override
    protected int setLayout() {
        return R.layout.fragment_seckill_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mGalAdapter = new MyGalleryAdapter(mContext, mSeckillList);
        mGallery.setAdapter(mGalAdapter);
        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Flags only the chosen schedule, because getView colours items from the selected
                // flag.
                for (int i = 0; i < mSeckillList.size(); i++) {
                    if (i == position)
                        mSeckillList.get(i).selected = true;
                    else
                        mSeckillList.get(i).selected = false;
                }
                mGalAdapter.notifyDataSetChanged();

                SeckillBean.SeckillScheduleListBean listBean = mSeckillList.get(position);
                mScheduleId = listBean.scheduleId;
                // The first two state texts count down to endTime and the third to startTime; a
                // state text that matches none leaves the labels and the running countdown of the
                // previous schedule unchanged.
                if ("已开抢".equals(listBean.scheduleStateText)) {
                    mTvLabel1.setText("已开抢 先下单先得哦");
                    mTvLabel2.setText("距离结束");
                    compareTime(listBean.endTime);
                    startRun();
                } else if ("抢购中".equals(listBean.scheduleStateText)) {
                    mTvLabel1.setText("抢购中 先下单先得哦");
                    mTvLabel2.setText("距离结束");
                    compareTime(listBean.endTime);
                    startRun();
                } else if ("即将开场".equals(listBean.scheduleStateText)) {
                    mTvLabel1.setText("即将开场 先下单先得哦");
                    mTvLabel2.setText("距离开场");
                    compareTime(listBean.startTime);
                    startRun();
                }
                // Resetting page makes the response replace the old schedule's goods instead of
                // appending to them.
                page = 1;
                mHasNextPage = false;
                httpSeckillGoods(mScheduleId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        adapter.setEmptyView(getEmptyView());
        adapter.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current data, so the position still matches after pages have
                // been appended.
                List<SeckillGoodsBean.ContentBean> list = adapter.getData();
                WebActivity.startCommonIdThis(mContext, list.get(position).commonId);
            }
        });
        mRecycler.setAdapter(adapter);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);

        httpSeckill();
        // Created after the request is sent; startRun later cancels this Timer and puts a fresh
        // one in its place.
        mTimer = new Timer();
    }

    /**
     * Splits the gap between now and time into whole days, hours, minutes and seconds; for a gap
     * of 90061000 ms, day is 1, hour is 25 - 24 = 1, min is 1501 - 1440 - 60 = 1 and second is
     * 90061 - 86400 - 3600 - 60 = 1.
     */
    private void compareTime(String time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        Date endDate = null;
        try {
            // If parsing fails, the catch leaves the countdown fields as they were, so any running
            // countdown goes on from its old values.
            endDate = df.parse(time);
            long diff = endDate.getTime() - curDate.getTime();

            long day = diff / (1000 * 60 * 60 * 24);
            long hour = (diff / (1000 * 60 * 60) - day * 24);
            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long second = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

            mDay = day;
            mHour = hour;
            mMin = min;
            mSecond = second;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pads to two digits for the time views, so 5 becomes "05" and 12 stays "12".
     */
    private String getTv(long value) {
        if (value >= 10) {
            return value + "";
        } else return "0" + value;
    }

    private void startRun() {
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                timeHandler.sendMessage(message);
            }
        };
        // A cancelled Timer cannot schedule again, so the old one is stopped and replaced; this
        // keeps a single task ticking.
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = new Timer();
        }
        // The first tick fires at once, so the shown value starts one second below what
        // compareTime computed.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * Timer tasks run on the Timer's own thread; they only send messages here, and the views are
     * changed inside this handler instead.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    computeTime();
                    // Days are folded into the first view as total hours, so 1 day 2 hours shows
                    // "26".
                    mTvTime1.setText(getTv(mDay * 24 + mHour));
                    mTvTime2.setText(getTv(mMin));
                    mTvTime3.setText(getTv(mSecond));

                    // computeTime clamps at zero, so once the countdown runs out all four fields
                    // read zero and the Timer stops.
                    if (mSecond == 0 && mDay == 0 && mHour == 0 && mMin == 0) {
                        mTimer.cancel();
                    }
                    break;
            }
        }
    };

    //计算时间
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                    if (mDay < 0) {
                        mDay = 0;
                        mHour = 0;
                        mMin = 0;
                        mSecond = 0;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops ticks and drops queued messages so no update reaches views after they are unbound.
        if (null != mTimer) {
            mTimer.cancel();
        }
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!mHasNextPage) {
            return;
        }
        // The page is advanced before the request; the failure and error callbacks step it back so
        // a retry asks again.
        page++;
        httpSeckillGoods(mScheduleId);
    }

    public View getEmptyView() {
        return EmptyViewUtils.getListEmptyViewWrap(mContext,"暂无秒杀商品",R.mipmap.empty_seckill);
    }


    //查询秒杀场次以及详情
    public void httpSeckill() {
        RetrofitHelper.getInstance().getApiService()
                .seckill()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<SeckillBean>(requireActivity(), this.getClass(), true, new DkListener<SeckillBean>() {
                    @Override
                    public void onSuccess(SeckillBean bean) {
                        // A response without a schedule list keeps the Gallery's current
                        // schedules.
                        if (bean.seckillScheduleList == null) return;
                        mSeckillList.clear();
                        mSeckillList.addAll(bean.seckillScheduleList);
                        mGalAdapter.notifyDataSetChanged();
                        //默认选择抢购中的场次

                        for (int i = 0; i < bean.seckillScheduleList.size(); i++) {
                            SeckillBean.SeckillScheduleListBean listBean = bean.seckillScheduleList.get(i);
                            if ("抢购中".equals(listBean.scheduleStateText)) {
                                mGallery.setSelection(i);
                                mScheduleId = listBean.scheduleId;
                                httpSeckillGoods(listBean.scheduleId);

                                compareTime(listBean.endTime);
                                startRun();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(SeckillBean bean) {
                    }
                }));
    }

    //查询秒杀商品详情
    public void httpSeckillGoods(int seckillId) {
        RetrofitHelper.getInstance().getApiService()
                .seckillGoods(seckillId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<SeckillGoodsBean>(requireActivity(), this.getClass(), true, new DkListenerV1<SeckillGoodsBean>() {
                    @Override
                    public void onSuccess(SeckillGoodsBean bean, String code, String message) {
                        // The countdown row is hidden whenever the returned page is empty.
                        if (bean.content.size() == 0) {
                            mLlState.setVisibility(View.GONE);
                        } else {
                            mLlState.setVisibility(View.VISIBLE);
                        }

                        //每页10条数据，如果返回数据小于10条，说明没有更多数据
                        mHasNextPage = bean.content.size() == 10;

                        //设置adapter
                        if (page != 1) {
                            adapter.addData(bean.content);
                            adapter.loadMoreComplete();
                            if (!mHasNextPage && !(page == 1)) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // The first page replaces the list; loadMoreEnd(true) is used when it
                            // is also the last page.
                            adapter.setNewData(bean.content);
                            adapter.notifyDataSetChanged();
                            if (mHasNextPage)
                                adapter.loadMoreComplete();
                            else
                                adapter.loadMoreEnd(true);
                        }
                    }

                    @Override
                    public void onFailure(SeckillGoodsBean bean, String code, String message) {
                        DkToastUtils.showToast(message);
                        // Only a failed later page rolls back; a failed first page leaves the list
                        // as it was.
                        if (page != 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (page != 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Binds mSeckillList to the Gallery, drawing each schedule's date, start time and state,
     * styled by its selected flag.
     */
    public class MyGalleryAdapter extends BaseAdapter {

        Context context;
        ArrayList<SeckillBean.SeckillScheduleListBean> mList;

        public MyGalleryAdapter(Context c, ArrayList<SeckillBean.SeckillScheduleListBean> listData) {
            context = c;
            mList = listData;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new view for every item without reusing convertView and gives it a fixed
            // size of 120 by 100 dp.
            View view = getLayoutInflater().inflate(R.layout.layout_item_seckill_gallery, null);
            view.setLayoutParams(new Gallery.LayoutParams(DkUIUtils.dip2px(120), DkUIUtils.dip2px(100)));

            SeckillBean.SeckillScheduleListBean listBean = mList.get(position);

            TextView dateView = (TextView) view.findViewById(R.id.tv_date);
            TextView timeView = (TextView) view.findViewById(R.id.tv_time);
            TextView stateView = (TextView) view.findViewById(R.id.tv_state);
            String startTime = listBean.startTime;
            if (!TextUtils.isEmpty(startTime)) {
                // Expects a date and a time separated by one space; the month and day are parsed
                // as ints, which drops a leading zero such as "03" to 3, and the time keeps its
                // first five characters, hours and minutes.
                String[] time = startTime.split(" ");
                if (time.length == 2) {
                    String[] dateArray = time[0].split("-");
                    dateView.setText(String.format("%s月%s日", Integer.parseInt(dateArray[1]), Integer.parseInt(dateArray[2])));
                    timeView.setText(String.format("%s", time[1].substring(0, 5)));
                }
            }
            stateView.setText(String.format("\t%s\t", listBean.scheduleStateText));

            // The selected schedule gets the highlight colour for its time and a drawn background
            // for its state; the others use grey text on a transparent background.
            if (listBean.selected) {
                dateView.setTextColor(getResources().getColor(R.color.tv_black_333333));
                timeView.setTextColor(getResources().getColor(R.color.tv_sec_kill));
                stateView.setTextColor(getResources().getColor(R.color.white));
                stateView.setBackgroundResource(R.drawable.shape_sec_kill_ing);
            } else {
                dateView.setTextColor(getResources().getColor(R.color.tv_black_333333));
                timeView.setTextColor(getResources().getColor(R.color.tv_black_333333));
                stateView.setTextColor(getResources().getColor(R.color.tv_black_999999));
                stateView.setBackgroundResource(R.color.transparent);
            }
            return view;
        }
    }
}
