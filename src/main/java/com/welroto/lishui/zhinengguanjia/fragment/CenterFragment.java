/*
 * Shows the personal center: the user's avatar, name and phone, and a list of entries. initData
 * sets up the adapter over beans, then sends two presenter requests keyed by the employee id, one
 * for the profile and one for the list. taskLoadSuccess fills the header from the returned
 * profile, and personLoadSuccess only refreshes the adapter. taskLoadFailure shows one message for
 * every error code.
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
import com.welroto.lishui.zhinengguanjia.fragment.presenter.CenterPresenter;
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

public class CenterFragment extends MvpBaseFragment<CenterPresenter,CenterFragment> implements PersonalViewInter
{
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
     * The same list goes to the adapter and to getPersonList; personLoadSuccess only notifies, so
     * the rows are whatever the presenter put into this list.
     */
    private List<PersonBean> beans = new ArrayList<>();

    @Override
    protected CenterPresenter getPresenter()
    {
        return new CenterPresenter();
    }



    @Override
    protected int initLayout()
    {
        return R.layout.fragment_centerragment;
    }

    @Override
    protected void initData()
    {
        //RecyclerView初始化
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        person_list.setLayoutManager(manager);
        adapter = new PersonListAdapter(beans,R.layout.person_list_item);
        person_list.setAdapter(adapter);

        // Profile request; its result arrives in taskLoadSuccess.
        Map<String,String> map = new HashMap<>();
        map.put("empid", BaseApplication.EMP_ID);
        map.put("task","getPersonalInfo");
        try
        {
            presenter.getPersonInformation(BaseConst.SEARCH_RESULT,map);
        }
        catch (Exception e)
        {
            showToast("数据异常");
        }

        //获取列表数据
        Map<String,String> map_list = new HashMap<>();
        map_list.put("empid", BaseApplication.EMP_ID);
        map_list.put("task","getWODEByEmpid");
        try
        {
            presenter.getPersonList(BaseConst.SEARCH_RESULT,map_list,beans);
        }
        catch (Exception e)
        {
            showToast("数据异常");
        }
    }

    @Override
    public void taskLoadSuccess(PersonalInformation information)
    {
        //头像
        Glide.with(wdtx.getContext())
                .load(information.getHead_pic())
                .asBitmap()//强制Glide返回一个Bitmap对象
                .placeholder(R.mipmap.icon)
                .error(R.mipmap.icon)
                .centerCrop()
                .into(new BitmapImageViewTarget(wdtx)
                {
                    @Override
                    protected void setResource(Bitmap resource)
                    {
                        //注意，下面的2行代码是为了实现圆角效果
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        // Overriding setResource replaces the target's default step of putting the
                        // square bitmap in the view; the circular drawable is set instead.
                        circularBitmapDrawable.setCircular(true);
                        wdtx.setImageDrawable(circularBitmapDrawable);
                    }
                });
        name.setText(information.getRealname());
        // The view bound as email shows the cellphone number from the profile.
        email.setText(information.getCellphone());
    }

    @Override
    public void taskLoadFailure(ErrorCode errorCode)
    {
        // Every error code gets the same toast, unlike AssistTaskFragment, which picks a message
        // per code.
        showToast("网络异常");
    }

    @Override
    public void personLoadSuccess()
    {
        // Redraws the list from beans, which the presenter was given in initData.
        adapter.notifyDataSetChanged();
    }
}
