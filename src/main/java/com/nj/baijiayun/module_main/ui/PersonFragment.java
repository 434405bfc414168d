/*
 * Shows the mine tab and keeps it in step with the login state. The rows are loaded once in
 * initData. Each onResume reloads the user center and sign state when signed in, or resets to the
 * signed-out display otherwise. The message count is requested either way. The presenter answers
 * through the MainView methods, which fill the text views.
 */
package com.nj.baijiayun.module_main.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.UserItemBean;
import com.nj.baijiayun.module_main.mvp.contract.AbstractMainPresenter;
import com.nj.baijiayun.module_main.mvp.contract.MainView;
import com.nj.baijiayun.module_public.bean.UserInfoBean;
import com.nj.baijiayun.module_public.helper.CourseNavigator;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;
import com.nj.baijiayun.processor.MainAdapterFactory;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.List;

/**
 * The mine tab: the signed-in user, today's sign-in state, points and unread messages, reloaded each
 * time the tab shows, and the page's rows (the server's); a signed-out user sees "登录/注册", which
 * opens the login screen.
 */
public class PersonFragment extends BaseFragment<AbstractMainPresenter> implements MainView {
    private TextView nameText;
    private TextView phoneText;
    private TextView signText;
    private TextView integralText;
    private TextView unreadText;
    private View logoutButton;
    private BaseMultipleTypeRvAdapter itemAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_person;
    }

    @Override
    protected void initView(View view) {
        nameText = view.findViewById(R.id.tv_user_name);
        phoneText = view.findViewById(R.id.tv_phone);
        signText = view.findViewById(R.id.tv_sign_status);
        integralText = view.findViewById(R.id.tv_integral_number);
        unreadText = view.findViewById(R.id.badge_view);
        logoutButton = view.findViewById(R.id.btn_exit_login);
        RecyclerView items = view.findViewById(R.id.rv);
        items.setLayoutManager(new LinearLayoutManager(getContext()));
        itemAdapter = MainAdapterFactory.createUserAdapter(getContext());
        items.setAdapter(itemAdapter);
    }

    @Override
    public void initData() {
        // Only the rows load here, once; everything that depends on the user is reloaded in
        // onResume.
        mPresenter.loadUserItems();
    }

    @Override
    public void registerListener() {
        // A tap on the name opens the login screen only while signed out; signed in, it does
        // nothing.
        nameText.setOnClickListener(v -> {
            if (!UserInfoHelper.getInstance().isLogin()) {
                CourseNavigator.openLogin();
            }
        });
        logoutButton.setOnClickListener(v -> {
            mPresenter.logout();
            // The page switches to the signed-out display at once, without waiting for the
            // presenter's logout to finish.
            showSignedOut();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from the login screen shows the new user without
        // any callback from it.
        if (UserInfoHelper.getInstance().isLogin()) {
            mPresenter.loadUserCenter();
            mPresenter.loadSign();
        } else {
            showSignedOut();
        }
        // Requested whether signed in or not; a signed-out answer can still set the badge.
        mPresenter.loadMessageCount();
    }

    /**
     * Puts back the signed-out texts, zero points and no logout button. It also hides the badge
     * through showUnreadCount(0).
     */
    private void showSignedOut() {
        nameText.setText(R.string.main_login_or_register);
        phoneText.setText("");
        signText.setText(R.string.main_sign_status_init);
        integralText.setText("0");
        logoutButton.setVisibility(View.GONE);
        showUnreadCount(0);
    }

    @Override
    public void showUserCenter(UserInfoBean user) {
        nameText.setText(user.getNickname());
        phoneText.setText(user.getMobile());
        // The logout button appears only once a user center answer has arrived.
        logoutButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSignState(boolean signed) {
        signText.setText(signed ? R.string.main_sign_status_signed : R.string.main_sign_status_init);
    }

    @Override
    public void showTotalIntegral(int totalIntegral) {
        integralText.setText(String.valueOf(totalIntegral));
    }

    @Override
    public void showUserItems(List<UserItemBean> items) {
        itemAdapter.addAll(items, true);
    }

    @Override
    public void showUnreadCount(int count) {
        unreadText.setText(String.valueOf(count));
        // The badge shows only a positive count. For example, 3 shows "3", while 0 or less hides
        // it.
        unreadText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
