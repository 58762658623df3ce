/*
 * Login screen. On creation it asks for missing runtime permissions and fills in the user number
 * saved in the "User" preferences. The login button saves the number, shows a progress dialog and
 * sends the number and password. A "200" reply yields an employee record, whose ID is stored in
 * pubClass.userId and BaseApplication.EMP_ID. After a follow-up request, the screen for the
 * employee's position opens and this activity finishes.
 */
package com.welroto.lishui.zhinengguanjia;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.Gson;
import com.welroto.lishui.zhinengguanjia.activity.assist.MainActivity;
import com.welroto.lishui.zhinengguanjia.activity.supervise.SuperviseActivity;
import com.welroto.lishui.zhinengguanjia.model.empBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseApplication;
import com.welroto.lishui.zhinengguanjia.tools.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class loginMain extends AppCompatActivity {
    /**
     * Preferences file "User", whose key "usernum" holds the last entered user number; edit writes
     * to it.
     */
    private SharedPreferences sp;
    protected Context mContext;

    protected EditText usernum;
    protected EditText pwd;
    protected SharedPreferences.Editor edit;
    /**
     * Never assigned, so requests go out with code 0.
     */
    private int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login_main);
        mContext=this;
        getAllPerssion();
        sp=getSharedPreferences("User",MODE_PRIVATE);
        edit=sp.edit();
        usernum=(EditText)findViewById(R.id.userNum);

        pwd=(EditText)findViewById(R.id.pwd);
        // "none" is the sentinel default, so the field is filled only when a number was saved
        // before.
        if(!sp.getString("usernum","none").equals("none")){
            usernum.setText(sp.getString("usernum","none"));
        }
        Button loginBtn=(Button)findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the user number is checked; an empty password is still sent.
                if(usernum.getText().toString().equals("")){
                    Toast.makeText(mContext,"请输入用户名和密码",Toast.LENGTH_LONG).show();
                }else{
                    // Saved trimmed before the reply arrives, so even a failed login remembers it;
                    // the request below sends the untrimmed text.
                    edit.putString("usernum",usernum.getText().toString().trim());
                    edit.commit();
                    pubClass.showPD(mContext);
                    RequestManager rm=new RequestManager(mContext);
                    HashMap<String,String> param=new HashMap<>();
                    param.put("task","loginByUserNumAndPwd");
                    param.put("usernum",usernum.getText().toString());
                    param.put("pwd",pwd.getText().toString());
                    rm.requestAsyn(pubClass.HTTP+"/"+pubClass.SecondIP, pubClass.SERVER_NAME, RequestManager.TYPE_GET, param, new RequestManager.ReqCallBack<String>() {
                        @Override
                        public void onReqFailed(String errorMsg) {
                            pubClass.hidPD();
                        }

                        @Override
                        public void onReqSuccess(String result) {
                            if(result!=null){
                                // The dialog is hidden only when a reply body exists; failures
                                // hide it in onReqFailed.
                                pubClass.hidPD();
                                Intent in;
                                // The reply is split on "|". Field 0 is the status and field 3 the
                                // employee JSON.
                                String[] strings=result.split("\\|");
                                if(strings[0].equals("200")){
                                    Gson gson=new Gson();
                                    // The reply needs at least four fields; with fewer, indexing
                                    // strings[3] throws.
                                    empBean emp=gson.fromJson(strings[3],empBean.class);
                                    pubClass.userId=""+emp.getID();
                                    BaseApplication.EMP_ID = ""+emp.getID();
                                    RequestManager rm=new RequestManager(mContext);
                                    HashMap<String,String> param=new HashMap<>();
                                    param.put("task","reloadAllTaskByEmpid");
                                    param.put("empid",""+emp.getID());
                                    // Sends the employee id with the task reloadAllTaskByEmpid;
                                    // both callbacks ignore the outcome.
                                    rm.requestAsyn(pubClass.HTTP+"/"+pubClass.SecondIP, pubClass.SERVER_NAME2, RequestManager.TYPE_GET, param, new RequestManager.ReqCallBack<String>() {
                                        @Override
                                        public void onReqFailed(String errorMsg) {

                                        }

                                        @Override
                                        public void onReqSuccess(String result) {

                                        }
                                    });
                                    // Position 2 opens MainActivity and 3 opens SuperviseActivity;
                                    // for any other value, for example 1, no screen is started,
                                    // yet this activity still finishes.
                                    if(emp.getPositionId()==2){
                                        in=new Intent(mContext,MainActivity.class);
                                        startActivity(in);
                                    }else if (emp.getPositionId()==3){
                                        in=new Intent(mContext, SuperviseActivity.class);
                                        startActivity(in);
                                    }

                                    finish();
                                }

                            }
                        }
                    });

                }
            }
        });
        BottomNavigationBar bottomNavigationBar=(BottomNavigationBar)findViewById(R.id.navigation);




    }


    /**
     * On API 23 and above, gathers each listed permission not yet granted and requests them all in
     * one call; below 23 it does nothing.
     */
    public void getAllPerssion() {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionsNeeded = new ArrayList<String>();

            final List<String> permissionsList = new ArrayList<String>();
            if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read SDcard");
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write SDcard");
            if (!addPermission(permissionsList, Manifest.permission.CAMERA))
                permissionsNeeded.add("CAMERA");
            if (!addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION))
                permissionsNeeded.add("Location");

            if (!addPermission(permissionsList, Manifest.permission.RECORD_AUDIO))
                permissionsNeeded.add("RECORD AUDIO");
            if (!addPermission(permissionsList, Manifest.permission.READ_PHONE_STATE))
                permissionsNeeded.add("READ PHONE");

            // The request runs only when at least one permission is missing.
            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                return;
            }

        }


    }

    /**
     * Adds the permission to the list when it is not granted. It returns false only when it is
     * missing and no rationale should be shown; otherwise it returns true.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }
}
