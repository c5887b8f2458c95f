/*
 * Lists the user's saved cards in a single-choice list inside a pull-to-refresh scroll view, and
 * opens AddBankActivity from the add row. getBanks is the only load path: it runs from initView,
 * on every resume and on pull-down, so on first start it runs twice. It empties the list, then
 * replaces the list field with the server's cards and redraws. MyAdapter reads the activity's
 * list, cur_pos and mCreditCardsBean fields directly, so any change to them needs
 * notifyDataSetChanged before the rows reflect it.
 */
package com.quadatro.quadatro.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.network.respone.GetBanksResponse;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class BankManageActivity extends BaseActivity {

    @Bind(R.id.menu_titlebar)
    MyTitleBar mMenuTitlebar;
    @Bind(R.id.elv_banks)
    ListView mElvBanks;
    @Bind(R.id.plv_ScrollView)
    PullToRefreshScrollView mPlvScrollView;
    MyAdapter adapter;
    /**
     * Each load replaces this field with a new list rather than refilling it, which works because
     * the adapter reads the field on every call.
     */
    public List<GetBanksResponse.CreditCardsBean> list;
    /**
     * Stays true until the first response arrives, so the loading spinner shows only until then;
     * later loads run without it.
     */
    Boolean flag = true;
    /**
     * The position of the picked row, or -1 when none is picked; getView marks the icon of the row
     * at this index.
     */
    public int cur_pos = -1;
    /**
     * When set, the row whose card id equals this card's id is also drawn as selected.
     */
    GetBanksResponse.CreditCardsBean mCreditCardsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_manage_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mMenuTitlebar.setTitleText(R.string.bank_manager);
        mMenuTitlebar.setLeftText("", R.mipmap.back);
        list = new ArrayList<>();
        adapter=new MyAdapter(this);
        mElvBanks.setAdapter(adapter);
        mElvBanks.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // A failure in EventBus registration is logged under the tag lxl instead of ending screen
        // setup.
        try {
            EventBus.getDefault().register(this);
        }catch (Exception e){
            Log.i("lxl",e.toString());
        }
        mElvBanks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A tap on a row only records its position; the redraw makes getView draw its icon
                // as selected.
                cur_pos=position;
                adapter.notifyDataSetChanged();
            }
        });

        mPlvScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getBanks();
                // The refresh indicator is closed after a fixed 1000 ms, whether or not the
                // request has finished. The null check covers the field having been cleared by
                // unbind before the delay ran out.
                mPlvScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPlvScrollView == null) return;
                        mPlvScrollView.onRefreshComplete();
                    }
                }, 1000);
            }

            // Only pull-down is handled; pull-up does nothing.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });

        getBanks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here makes a card added in AddBankActivity appear when the user comes back.
        getBanks();
    }

    @OnClick({R.id.rl_add_bank})
    public void onClickMessage(View v) {
        switch (v.getId()) {
            case R.id.rl_add_bank:
                startActivity(new Intent(this, AddBankActivity.class));
                break;

        }

    }

    public void getBanks() {
        if (flag) {
            showLoading();
        }
        // The list is emptied while the new one loads, and the adapter is told so.
        if (list != null && list.size() > 0) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        // On failure, doOnError hides the spinner and shows a toast. The two resume-next operators
        // then swap the error for an empty stream, so the success lambda never runs and the
        // subscriber receives no error.
        mSub.add(
                mApi.getBanks(UserManager.getInstance().getToken())
                        .doOnError(throwable -> {
                            hideLoading();
                            ToastUtil.showToast(this, getString(R.string.network_anomaly));
                        }).onExceptionResumeNext(Observable.empty())
                        .onErrorResumeNext(Observable.<GetBanksResponse>empty()).subscribe(response -> {
                    hideLoading();
                    flag = false;
                    // A null item shows the network toast and leaves the list empty, because it
                    // was cleared earlier in this method.
                    if (response == null) {
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    } else {
                        // The cleared list is dropped in favour of the response's list, and
                        // cur_pos is kept, so the same index stays marked after a reload.
                        list = response.getCredit_cards();
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * An inner class, so it reads the activity's fields directly instead of holding its own copy
     * of the data.
     */
    class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public MyAdapter(Context context) {
            this.inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return list.size();// 总个数
        }

        public Object getItem(int position) {
            return list.get(position);// 指定索引的对象
        }

        /**
         * The position doubles as the item id, since the rows have no stable ids of their own.
         */
        public long getItemId(int position) {
            return position;// 指定索引的ID
        }

        /**
         * A fresh row is inflated on every call and the recycled view is ignored. Each row
         * therefore starts with the layout's default icon, and only the selected case has to be
         * set.
         */
        public View getView(final int position, View view, ViewGroup parent) {
            view = inflater.inflate(R.layout.item_bank_manage, null, false);
            GetBanksResponse.CreditCardsBean creditCardsBean = list.get(position);
            ViewHolder holder = new ViewHolder(view);
            // Only the last digits are shown, after three masked groups; for example, last digits
            // 1234 give "****  ****  ****  1234".
            holder.mTvCardId.setText("****  ****  ****  "+creditCardsBean.getLast_digits());
            // Shows the card name, then two spaces, then month and year joined by a slash.
            holder.mTvName.setText(creditCardsBean.getName()+"  "+creditCardsBean.getMonth()+"/"+creditCardsBean.getYear());
            Log.i("lxl",position+","+cur_pos);
            if (mCreditCardsBean!=null) {
                // Both this id match and the cur_pos check below can mark rows, so two rows can
                // show as selected at once.
                if (mCreditCardsBean.getId() == creditCardsBean.getId()) {
                    holder.ivSelcet.setBackgroundResource(R.mipmap.ic_select);
                }
            }
            if (position==cur_pos){
                holder.ivSelcet.setBackgroundResource(R.mipmap.ic_select);
            }

            // The edit and delete labels only show a toast with the row position; neither changes
            // the list.
            holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.showToast(BankManageActivity.this,"编辑"+position);
                }
            });
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.showToast(BankManageActivity.this,"删除"+position);
                }
            });
            // Tapping the icon selects its row in the same way as tapping the row itself.
            holder.ivSelcet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cur_pos=position;
                    adapter.notifyDataSetChanged();
                }
            });
            return view;
        }

          /**
           * A new holder is built for each getView call; ButterKnife.bind fills its five fields
           * through the generated holder binder.
           */
          class ViewHolder {
            @Bind(R.id.tv_card_id)
            TextView mTvCardId;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.iv_selcet)
            ImageView ivSelcet;
            @Bind(R.id.tv_edit)
            TextView tvEdit;
            @Bind(R.id.tv_delete)
            TextView tvDelete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
