/*
 * Certification result screen: tapping its card opens CertificationStoreActivity to start
 * certification again and closes this screen.
 */
package com.bralavan.wine.ui.mine.setting.certification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;

public class CertificationResultActivity extends BaseActivity {
    @BindView(R.id.cd_restart)
    CardView mCardView;

    @Override
    protected int setLayout() {
        return R.layout.activity_certification_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);//标题栏
        // A plain listener, without the debouncing that the bound click methods in other screens
        // use.
        mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CertificationResultActivity.this, CertificationStoreActivity.class));

                // Finishing here means going back from the store screen does not return to this
                // result.
                finish();
            }
        });
    }

    @Override
    public BasePresenter<?> setPresenter() {
        // This screen has no presenter.
        return null;
    }
}
