/*
 * Shows a list of addresses, each row filled by a ViewHolder from one address. The adapter keeps
 * its own copy of the items: refresh replaces it, add appends to it, and both redraw the list.
 * Each holder remembers its address and row position, set again on every bind, and passes taps on
 * delete, the row and edit to the Click callback set by the caller.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.network.respone.GetAddressResponse;
import com.melvonex.adapter.BaseHolder;
import com.melvonex.adapter.ListBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends ListBaseAdapter<AddressAdapter.ViewHolder, GetAddressResponse.AddressBean> {
    private Context mContext;
    /**
     * Entries are copied into this list rather than keeping the caller's list; getDatas hands out
     * this list itself, so changes made through it show after the next redraw.
     */
    private List<GetAddressResponse.AddressBean> mDatas = new ArrayList<>();
    /**
     * Must be set before any delete, row or edit tap, since onClick calls it without a check.
     */
    private Click mClick;

    public AddressAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<GetAddressResponse.AddressBean> getDatas() {
        return mDatas;
    }

    public Click getClick() {
        return mClick;
    }

    public void setClick(Click mClick) {
        this.mClick = mClick;
    }

    @Override
    public void refresh(List<GetAddressResponse.AddressBean> data) {
        mDatas.clear();
        // A null list leaves the adapter empty after refresh, while add with null changes nothing
        // but still redraws.
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public void add(List<GetAddressResponse.AddressBean> data) {
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder createViewHolder(int position, ViewGroup parent) {
        // The position given here is only the first row; bindViewHolder overwrites it on every
        // bind.
        return new ViewHolder(mContext, position);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        // The list hands holders to other rows, so each bind moves the holder to its row.
        holder.mPosition = position;
        holder.bind(mDatas.get(position));
    }

    @Override
    public int getCount() {
        return mDatas.size() == 0 ? 0 : mDatas.size();
    }


    class ViewHolder extends BaseHolder implements View.OnClickListener {
        @Bind(R.id.iv_cover)
        ImageView mIvCover;
        @Bind(R.id.line_between)
        TextView mLineBetween;
        @Bind(R.id.iv_edit)
        ImageView mIvEdit;
        @Bind(R.id.tv_detail_address)
        TextView mTvDetailAddress;
        @Bind(R.id.tv_area)
        TextView mTvArea;
        @Bind(R.id.tv_name)
        TextView mTvName;
        GetAddressResponse.AddressBean mMode;
        @Bind(R.id.rl_item)
        RelativeLayout mRlItem;
        @Bind(R.id.iv_delete)
        ImageView mIvDelete;
        int mPosition;

        ViewHolder(Context mContext, int position) {
            super(mContext);

            // Views must be bound before the listeners below are set, as the fields are null until
            // then.
            ButterKnife.bind(this, mItemView);
            this.mPosition = position;
            mItemView.setOnClickListener(this);
            mIvEdit.setOnClickListener(this);
            mRlItem.setOnClickListener(this);
            mIvDelete.setOnClickListener(this);
        }

        public void bind(GetAddressResponse.AddressBean mode) {
            mMode = mode;
            mTvName.setText(mMode.getFull_name() + "    " + mMode.getPhone());
            mTvDetailAddress.setText(mMode.getAddress1() + "    " + mMode.getCity());
            // State is optional: with it the area reads zipcode, state name and country name, four
            // spaces apart; without it only zipcode and country name.
            if(mMode.getState()!=null)
                mTvArea.setText(mMode.getZipcode() + "    " + mMode.getState().getName() + "    " + mMode.getCountry().getName());
            else mTvArea.setText(mMode.getZipcode() + "    " + mMode.getCountry().getName());
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_address;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_delete: // 删除
                    // Delete reports both the server id and the row position, so the caller learns
                    // which entry it is and where it sits in the list.
                    mClick.onDeleteAddress(mMode.getId(), mPosition);
                    break;
                case R.id.rl_item: // 选择地址
                    mClick.onChangeOrderAddress(mMode);
                    break;
                case R.id.iv_edit: // 编辑
                    mClick.onChangeAddress(mMode);
                    break;
            }
        }
    }

    public interface Click {

        void onDeleteAddress(int id, int position);

        void onChangeAddress(GetAddressResponse.AddressBean mode);

        void onChangeOrderAddress(GetAddressResponse.AddressBean mode);

    }
}
