/*
 * Shows a single list of choices, picked by the "type" intent extra: countries, states or one
 * shipping rate. It reports the tapped entry before finishing. initView creates the ListAdapter
 * and dispatches to one select method, which reads its Serializable extra and flattens each entry
 * into a comma-joined string in mDatas. That method then passes the list to the adapter and sets a
 * click callback. A missing or unknown type leaves the list empty with no callback.
 */
package com.quadatro.quadatro.acticity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.adapter.ListAdapter;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.network.respone.GetAreaResponse;
import com.quadatro.quadatro.network.respone.GetCountryResponse;
import com.quadatro.quadatro.network.respone.ShoppingCartResponse;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectDistributionActivity extends BaseActivity {

    /**
     * Entries are "name,id,numcode" for countries and "name,id" for states and the shipping rate.
     */
    List<String> mDatas = new ArrayList<>();
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.distribution_list)
    ListView mDistributionList;

    ListAdapter mListAdapter;
    GetCountryResponse mGetCountryResponse;
    GetAreaResponse mGetAreaResponse;
    ShoppingCartResponse.ShipmentsBean.SelectedShippingRateBean mSelectedShippingRateBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_distribution_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String type = getIntent().getStringExtra("type");
        mListAdapter = new ListAdapter(this);
        mDistributionList.setAdapter(mListAdapter);

        // Comparing with the literal first means a null type matches no branch instead of
        // throwing.
        if ("country".equals(type)) {

            selectCountry();

        } else if ("area".equals(type)) {

            selectArea();

        } else if ("shipments".equals(type)) {

            selectShipping();

        }


    }

    private void selectShipping() {
        mTvTitle.setText(getString(R.string.select_shipping));
        mSelectedShippingRateBean = (ShoppingCartResponse.ShipmentsBean.SelectedShippingRateBean) getIntent().getSerializableExtra("shipments");

        // Only the rate passed in is listed, so the screen shows a single entry.
        mDatas.add(mSelectedShippingRateBean.getName() + "," + mSelectedShippingRateBean.getId());
        mListAdapter.refresh(mDatas);

        mListAdapter.setClickItem(new ListAdapter.ClickItem() {
            @Override
            public void onClickItem(String mStrings) {
                // Tapping the shipping entry posts nothing; it only closes the screen.
                finish();
            }
        });

    }

    private void selectCountry() {
        mTvTitle.setText(getString(R.string.select_country));
        mGetCountryResponse = (GetCountryResponse) getIntent().getSerializableExtra("country");
        for (int i = 0; i < mGetCountryResponse.getCountries().size(); i++) {
            mDatas.add(mGetCountryResponse.getCountries().get(i).getName() + "," + mGetCountryResponse.getCountries().get(i).getId() + "," + mGetCountryResponse.getCountries().get(i).getNumcode());
        }
        mListAdapter.refresh(mDatas);

        mListAdapter.setClickItem(new ListAdapter.ClickItem() {
            @Override
            public void onClickItem(String mStrings) {
                // The country row is posted whole as one String, so a row with name A, id 5 and
                // numcode 152 posts "A,5,152".
                EventBus.getDefault().post(mStrings);
                finish();
            }
        });
    }

    private void selectArea() {
        mTvTitle.setText(getString(R.string.select_area));
        mGetAreaResponse = (GetAreaResponse) getIntent().getSerializableExtra("area");
        for (int i = 0; i < mGetAreaResponse.getStates().size(); i++) {
            mDatas.add(mGetAreaResponse.getStates().get(i).getName() + "," + mGetAreaResponse.getStates().get(i).getId());
        }
        mListAdapter.refresh(mDatas);

        mListAdapter.setClickItem(new ListAdapter.ClickItem() {
            @Override
            public void onClickItem(String mStrings) {
                // States are posted as a String array instead, so "B,7" arrives as {"B", "7"}; a
                // name containing a comma would yield more than two elements.
                EventBus.getDefault().post(mStrings.split(","));
                finish();
            }
        });
    }

}
