/*
 * Shows addresses for management, where each row can be edited, deleted or made the default, and
 * rows carry a selection mark. The adapter keeps its own copy of the items, replaced by refresh
 * and extended by add. Which row is marked depends on cur_pos and the first flag, and refresh
 * turns first on. Taps on edit, delete and the mark go to the Click callback with the bound
 * address, or with its id and row position.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.network.respone.GetAddressResponse;
import com.melvonex.adapter.BaseHolder;
import com.melvonex.adapter.ListBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressManageAdapter extends ListBaseAdapter<AddressManageAdapter.ViewHolder, GetAddressResponse.AddressBean> {
    private Context mContext;
    private List<GetAddressResponse.AddressBean> mDatas = new ArrayList<>();
    private Click mClick;
    /**
     * -1 matches no row, since positions start at 0, so no row is marked by position until a
     * caller sets it.
     */
    private int cur_pos = -1;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    // while set, the selection mark follows each address's default flag
    private boolean first = false;

    public int getCur_pos() {
        return cur_pos;
    }

    public void setCur_pos(int cur_pos) {
        this.cur_pos = cur_pos;
    }

    public AddressManageAdapter(Context mContext) {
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
        if (data != null) {
            mDatas.addAll(data);
        }
        // Every refresh switches to marking by default flag; setFirst(false) returns marking to
        // cur_pos.
        setFirst(true);
        notifyDataSetChanged();
    }

    @Override
    public void add(List<GetAddressResponse.AddressBean> data) {
        if (data != null) {
            mDatas.addAll(data);
        }
        // add leaves first as it was, so appended rows follow the same marking rule as the
        // existing ones.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder createViewHolder(int position, ViewGroup parent) {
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
        ImageView ivCover;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_detail_address)
        TextView tvDetailAddress;
        @Bind(R.id.tv_area)
        TextView tvArea;
        @Bind(R.id.iv_selcet)
        ImageView ivSelcet;
        @Bind(R.id.rl_item)
        LinearLayout rlItem;
        @Bind(R.id.iv_edit)
        TextView ivEdit;
        @Bind(R.id.iv_delete)
        TextView ivDelete;
        GetAddressResponse.AddressBean mMode;
        int mPosition;

        ViewHolder(Context mContext, int position) {
            super(mContext);
            ButterKnife.bind(this, mItemView);
            this.mPosition = position;
            mItemView.setOnClickListener(this);
            ivEdit.setOnClickListener(this);
            rlItem.setOnClickListener(this);
            ivDelete.setOnClickListener(this);
            // The mark is itself a tap target, reporting a request to make this address the
            // default.
            ivSelcet.setOnClickListener(this);
        }

        public void bind(GetAddressResponse.AddressBean mode) {
            mMode = mode;
            tvName.setText(mMode.getFull_name() + "    " + mMode.getPhone());
            tvDetailAddress.setText(mMode.getAddress1() + "    " + mMode.getCity());
            if(mMode.getState()!=null)
                tvArea.setText(mMode.getZipcode() + "    " + mMode.getState().getName() + "    " + mMode.getCountry().getName());
            else tvArea.setText(mMode.getZipcode() + "    " + mMode.getCountry().getName());

            // Position is checked first and the default flag may then overwrite it: with cur_pos 2
            // and first off, only row 2 shows ic_select; with first on, rows whose address is
            // default show ic_select and all others ic_select_normal, whatever cur_pos holds.
            if (mPosition == getCur_pos()) {
                ivSelcet.setBackgroundResource(R.mipmap.ic_select);
            } else {
                ivSelcet.setBackgroundResource(R.mipmap.ic_select_normal);
            }

            if(first){
                if(mMode.isDefaultX()){
                    ivSelcet.setBackgroundResource(R.mipmap.ic_select);
                }else ivSelcet.setBackgroundResource(R.mipmap.ic_select_normal);
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_address_manage;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_delete: // 删除
                    mClick.onDeleteAddress(mMode.getId(), mPosition);
                    break;
                case R.id.iv_edit: // 编辑
                    mClick.onChangeAddress(mMode);
                    break;
                case R.id.iv_selcet:
                    // The adapter does not move the mark itself; the caller receives the id and
                    // position and decides whether to set cur_pos or refresh.
                    mClick.onSetDefaultAddress(mMode.getId(), mPosition);
                    break;
            }
        }
    }

    /**
     * Callers implement all three methods; edit receives the whole address, while delete and
     * set-default receive only its id and row position.
     */
    public interface Click {
        void onDeleteAddress(int id, int position);

        void onChangeAddress(GetAddressResponse.AddressBean mode);

        void onSetDefaultAddress(int id, int position);
    }
}
