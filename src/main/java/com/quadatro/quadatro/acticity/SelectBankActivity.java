/*
 * Lists the user's saved credit cards from the API and hands the tapped one back to the calling
 * activity. initView wires the adapter, EventBus, pull-to-refresh and a first fetch, and onResume
 * fetches again. getBanks replaces the shared list field, which MyAdapter reads on every call, and
 * then notifies the adapter. A tap only records cur_pos and redraws; getView, on reaching that
 * row, marks it, returns the card and finishes. A card passed in under "cardModel" is drawn with
 * the selected icon.
 */
package com.quadatro.quadatro.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.acticity.base.ConstantValue;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.network.respone.GetBanksResponse;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SelectBankActivity extends BaseActivity {

    /**
     * Stays true until a response arrives, so only the first fetch, or one after a failure, shows
     * the loading indicator.
     */
    Boolean flag = true;
    @Bind(R.id.menu_titlebar)
    MyTitleBar mMenuTitlebar;
    @Bind(R.id.elv_banks)
    ListView mElvBanks;
    @Bind(R.id.plv_ScrollView)
    PullToRefreshScrollView mPlvScrollView;

    /**
     * Starts empty so the adapter reports zero rows before the first response; getBanks swaps in a
     * new list rather than editing this one.
     */
    public List<GetBanksResponse.CreditCardsBean> list;
    /**
     * Holds the caller's card from the "cardModel" extra, possibly null, and is replaced by the
     * tapped card before it is returned.
     */
    GetBanksResponse.CreditCardsBean mCreditCardsBean;
    /**
     * 当前item坐标
     */
    public int cur_pos = -1;
    MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_bank_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mMenuTitlebar.setTitleText(R.string.select_bank);
        mMenuTitlebar.setLeftText("", R.mipmap.back);
        mCreditCardsBean = (GetBanksResponse.CreditCardsBean) getIntent().getSerializableExtra("cardModel");

        list = new ArrayList<>();
        adapter = new MyAdapter(this);
        mElvBanks.setAdapter(adapter);
        mElvBanks.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // A registration failure is only logged, so the screen still opens.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            Log.i("lxl", e.toString());
        }

        mElvBanks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap itself returns nothing; the redraw lets getView act on the new cur_pos.
                cur_pos = position;
                adapter.notifyDataSetChanged();
            }
        });

        mPlvScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getBanks();
                // The refresh header is closed after a fixed 1000 ms, whether or not the request
                // has answered.
                mPlvScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field may have been cleared by unbind before the delayed task runs.
                        if (mPlvScrollView != null) {
                            mPlvScrollView.onRefreshComplete();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        getBanks();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so opening the screen sends two requests; this call also
        // reloads the list on return from AddBankActivity.
        getBanks();
    }


    @OnClick(R.id.rl_add_bank)
    public void onClickMessage(View view) {
        // Only rl_add_bank is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.rl_add_bank:
                startActivity(new Intent(SelectBankActivity.this, AddBankActivity.class));
                break;
        }
    }

    public void getBanks() {

        if (flag)
        showLoading();

        // On failure, doOnError shows the toast and hides the loader, then the two resume
        // operators turn the error into an empty completion. The success lambda is skipped and
        // flag stays true.
        mSub.add(mApi.getBanks(UserManager.getInstance().getToken())
                .doOnError(throwable -> {
                    hideLoading();
                    ToastUtil.showToast(SelectBankActivity.this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe(response -> {
                    hideLoading();
                    flag = false;
                    // A null response keeps the previous list on screen.
                    if (response == null) {
                        ToastUtil.showToast(SelectBankActivity.this, getString(R.string.network_anomaly));
                    } else {

                        list = response.getCredit_cards();
                        // Notifying is needed because the adapter only reads list when it is asked
                        // to redraw.
                        adapter.notifyDataSetChanged();
                    }
                }));

    }

    /**
     * Holds no data of its own: counts, items and selection come from the outer list, cur_pos and
     * mCreditCardsBean.
     */
    class MyAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public MyAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row instead of reusing convertView, so the select icon,
            // which is only ever set and never cleared, cannot carry over from another card.
            convertView = inflater.inflate(R.layout.item_bank, null, false);
            final GetBanksResponse.CreditCardsBean mCardModel = list.get(position);
            ViewHolder holder = new ViewHolder(convertView);
            // A card whose last digits are 4242 shows "****  ****  ****  4242".
            holder.mTvCardId.setText("****  ****  ****  " + mCardModel.getLast_digits());
            holder.mTvName.setText(mCardModel.getName() + "  " + mCardModel.getMonth() + "/" + mCardModel.getYear());

            Log.i("lxl", position + "," + cur_pos);


            if (mCreditCardsBean != null && mCreditCardsBean.getId() == mCardModel.getId()) {
                holder.mIvSelcet.setBackgroundResource(R.mipmap.ic_select);
            }

            // Visa gets ic_visa, MasterCard gets iv_bank, and any other type, null included, falls
            // back to ic_american.
            if ("Visa".equals(mCardModel.getCc_type())) {
                holder.ivCover.setBackgroundResource(R.mipmap.ic_visa);
            } else if ("MasterCard".equals(mCardModel.getCc_type())) {
                holder.ivCover.setBackgroundResource(R.mipmap.iv_bank);
            } else {
                holder.ivCover.setBackgroundResource(R.mipmap.ic_american);
            }

            // Any redraw after a tap reaches this for the tapped row. The card is put under
            // "select_bank", ORDER_BANK_RESULT is set, and the activity finishes.
            if (position == cur_pos) {
                holder.mIvSelcet.setBackgroundResource(R.mipmap.ic_select);
                mCreditCardsBean = mCardModel;

                Intent intent = new Intent();
                intent.putExtra("select_bank", mCreditCardsBean);
                setResult(ConstantValue.ORDER_BANK_RESULT, intent);
                finish();
            }

            return convertView;
        }

        /**
         * Each new row gets its own holder, bound through ButterKnife to that row's views.
         */
        class ViewHolder {
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            @Bind(R.id.iv_cover)
            ImageView ivCover;
            @Bind(R.id.tv_card_id)
            TextView mTvCardId;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.iv_selcet)
            ImageView mIvSelcet;
        }
    }


}
