package com.base.app.baseActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.base.tools.StatusBarUtil;
import com.base.tools.ThemeManager;

/**
 * 所有的界面的基类
 *
 */
public abstract class MBaseActivity extends AppCompatActivity {

    public void setMyTheme(){
        setTheme(ThemeManager.getInstance().getStyleTheme());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before the subclass inflates its layout in onCreateActivity.
        setMyTheme();
        // Order matters: bindView looks up views that onCreateActivity created, and initData and
        // firstRequest run after both.
        onCreateActivity();
        bindView();
        initData();
        firstRequest();
    }


    /**
     * 布局文件创建后调用的创建
     */
    protected abstract void onCreateActivity();

    protected abstract void bindView();
    protected void initData(){

    }
    protected void firstRequest(){

    }
    protected void refreshView(){

    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up button closes this screen.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 状态栏处理
     */
    void setStatusBar(){
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
    }

}
