/*
 * Shows one employee's profile, with a round avatar, real name and cellphone, above a list of
 * person entries. initData sets up the list over the shared beans list and then sends two
 * presenter requests keyed by BaseApplication.EMP_ID. The presenter answers through
 * taskLoadSuccess, taskLoadFailure and personLoadSuccess. The list request is given beans itself,
 * so personLoadSuccess only has to refresh the adapter.
 */
package com.welroto.lishui.zhinengguanjia.fragment;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.adapter.PersonListAdapter;
import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.fragment.presenter.PersonalPresenter;
import com.welroto.lishui.zhinengguanjia.fragment.view.PersonalViewInter;
import com.welroto.lishui.zhinengguanjia.model.PersonBean;
import com.welroto.lishui.zhinengguanjia.model.PersonalInformation;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseApplication;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseConst;
import com.welroto.lishui.zhinengguanjia.mvpbase.MvpBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssistCenterFragment extends MvpBaseFragment<PersonalPresenter, AssistCenterFragment> implements PersonalViewInter {

    @BindView(R.id.wdtx)
    ImageView wdtx;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.person_list)
    RecyclerView person_list;
    private PersonListAdapter adapter;
    /**
     * The same list object goes to the adapter and to getPersonList, and personLoadSuccess only
     * notifies the adapter, so new rows must be added to this instance and not to a replacement.
     */
    private List<PersonBean> beans = new ArrayList<>();

    @Override
    protected PersonalPresenter getPresenter() {
        return new PersonalPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_assist_center;
    }

    @Override
    protected void initData() {
        loadPersonInformation();
    }

    /**
     * The adapter must exist before the requests go out, because personLoadSuccess calls
     * notifyDataSetChanged on it.
     */
    private void loadPersonInformation() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        person_list.setLayoutManager(manager);
        adapter = new PersonListAdapter(beans, R.layout.person_list_item);
        person_list.setAdapter(adapter);

        Map<String, String> map = new HashMap<>();
        map.put("empid", BaseApplication.EMP_ID);
        // Both requests carry the same empid and differ only in this task value and in the extra
        // beans argument.
        map.put("task", "getPersonalInfo");
        // Each request has its own try, so an exception while starting the first still lets the
        // second be sent.
        try {
            presenter.getPersonInformation(BaseConst.SEARCH_RESULT, map);
        } catch (Exception e) {
            showToast("数据异常");
        }

        Map<String, String> map_list = new HashMap<>();
        map_list.put("empid", BaseApplication.EMP_ID);
        map_list.put("task", "getWODEByEmpid");
        try {
            presenter.getPersonList(BaseConst.SEARCH_RESULT, map_list, beans);
        } catch (Exception e) {
            showToast("数据异常");
        }

    }

    @Override
    public void taskLoadSuccess(PersonalInformation information) {
        try {
            // The bitmap is center-cropped and wrapped in a circular drawable, so the avatar shows
            // as a circle. The icon shows while loading and on error.
            Glide.with(wdtx.getContext())
                    .load(information.getHead_pic())
                    .asBitmap()
                    .placeholder(R.mipmap.icon)
                    .error(R.mipmap.icon)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(wdtx) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            wdtx.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            name.setText(information.getRealname());
            email.setText(information.getCellphone());
        } catch (Exception e) {
            // Any exception here, such as a null information, is only logged, and the views keep
            // what they showed before.
            e.printStackTrace();
        }
    }

    @Override
    public void taskLoadFailure(ErrorCode errorCode) {
        // Every error code gets the same toast, so the user cannot tell which request failed.
        showToast("数据异常");
    }

    @Override
    public void personLoadSuccess() {
        adapter.notifyDataSetChanged();
    }

}
