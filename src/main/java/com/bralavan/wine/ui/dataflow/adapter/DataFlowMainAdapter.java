/*
 * Lays out the user-level items in rows sized so that three fit across the screen. Each item shows
 * a compacted group value and a level name. The item at the position given to the constructor is
 * fully opaque and every other item is half transparent. Taps on an item go to a callback that is
 * registered through getItemPosition. When no callback is registered, taps are ignored.
 */
package com.bralavan.wine.ui.dataflow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseApplication;
import com.bralavan.wine.bean.DataFlowMainBean;
import com.bralavan.wine.utils.DkUIUtils;

import java.util.List;

public class DataFlowMainAdapter extends BaseQuickAdapter<DataFlowMainBean.BodyBean.CurrentUserLevelBean, BaseViewHolder> {
    private OnClickCallBack mOnClickCallBack=null;

    /**
     * Adapter position of the item drawn at full opacity. It is set only by the constructor.
     */
    private int mCurrentLevelPosition = 0;

    public DataFlowMainAdapter(List<DataFlowMainBean.BodyBean.CurrentUserLevelBean> list, int currentLevelPosition) {
        super(R.layout.item_dataflowmain_adapter, list);
        this.mCurrentLevelPosition = currentLevelPosition;
    }

    /**
     * The view is inflated with a null parent, so its layout params are set here by hand. The
     * width is (screen width − 32dp) / 3. For example, a 1080 px screen at density 3 loses 96 px,
     * leaving 984 px, so each item is 328 px wide.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(BaseApplication.context).inflate(R.layout.item_dataflowmain_adapter, null);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int screenWidth = BaseApplication.context.getResources().getDisplayMetrics().widthPixels;
        int showWidth = screenWidth - DkUIUtils.dpToPx(BaseApplication.context.getResources(), 32);
        ll.width = showWidth / 3;
        v.setLayoutParams(ll);
        return new BaseViewHolder(v);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataFlowMainBean.BodyBean.CurrentUserLevelBean bean) {
        // Values are shown in units of hundred million or ten thousand, and the (int) cast
        // truncates instead of rounding. For example, 250000000 shows "2亿", 56789 shows "5万" and
        // 9999 shows "9999".
        if (bean.GroupV >= 100000000) {
            double temp = bean.GroupV / 100000000d;
            helper.setText(R.id.tv_1, (int) temp + "亿");
        } else if (bean.GroupV >= 10000) {
            double temp = bean.GroupV / 10000d;
            helper.setText(R.id.tv_1, (int) temp + "万");
        } else {
            helper.setText(R.id.tv_1, bean.GroupV.intValue() + "");
        }
        helper.setText(R.id.tv_2,bean.LevelName);
        // percent is 0 for the current level, giving alpha 1. It is 1 for every other item, giving
        // alpha 1 − 0.5 = 0.5.
        if (helper.getAdapterPosition() == mCurrentLevelPosition) {
            float percent = 0;
            helper.getView(R.id.con_1).setAlpha(1 - Math.abs(percent) * 0.5f);
        } else {
            float percent = 1;
            helper.getView(R.id.con_1).setAlpha(1 - Math.abs(percent)* 0.5f);
        }
        // The listener reads getAdapterPosition when the tap happens, not when the row is bound,
        // so it reports the row's position at click time.
        helper.getView(R.id.con_1).setOnClickListener(v->{
            if(mOnClickCallBack!=null){
                mOnClickCallBack.getItemPosition(helper.getAdapterPosition(),bean);
            }
        });
    }

    /**
     * Despite its name, this setter stores the callback. Passing null turns click reporting off.
     */
    public void getItemPosition(OnClickCallBack callBack){
        this.mOnClickCallBack=callBack;
    }

    public interface OnClickCallBack{
        void getItemPosition(int position,DataFlowMainBean.BodyBean.CurrentUserLevelBean currentUserLevelBean);
    }
}
