/*
 * Generic RecyclerView adapter that inflates one fixed layout for every row and hands each row to
 * a subclass's convert. It keeps a reference to the caller's list, so item count and binding
 * always read that list's current contents.
 */
package com.welroto.lishui.zhinengguanjia.mvpbase;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * @description: 泛型 通用adapter模板
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private List<T> mTList;
    /**
     * When set, this replaces the params of each newly inflated row; views created before the
     * setter runs keep their old params.
     */
    private ViewGroup.LayoutParams params;
    private int layoutId;

    public BaseAdapter(List<T> list, int layoutId) {
        this.mTList = list;
        this.layoutId = layoutId;

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating with a null parent drops the layout root's params, which is why the optional
        // params above can be applied afterwards.
        View view = inflater.inflate(layoutId,null);
        if(params != null){
            view.setLayoutParams(params);
        }
        return new BaseViewHolder(view);
    }

    public void setLayoutParameters(final ViewGroup.LayoutParams params){
        this.params = params;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, mTList.get(position),mTList,position);
    }

    /**
     * Receives the holder, the item at the position, the whole list and the position, so a
     * subclass can look at neighbouring items.
     */
    public abstract void convert(BaseViewHolder holder, T t, List<T> list,int itemPosition);

    @Override
    public int getItemCount() {
        return mTList.size();
    }
}
