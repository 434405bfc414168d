/*
 * An in-class browser window that loads a typed web address in an embedded WebView and lets the
 * teacher publish or take back that page through the live room's tool box view model. Students get
 * no address bar or publish controls; they load the already published page when the window is
 * built. A subscription to the view model's web page stream keeps the teacher's publish button
 * label and search bar in step with the published state. The constructor calls initUi,
 * initListener and subscribe in that order, and onDestroy disposes the subscription before tearing
 * down the WebView.
 */
package com.baijiayun.groupclassui.window.toolbox.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.groupclassui.window.BaseTitledWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.utils.LPLogger;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 功能：浏览器窗口
 */
public class BrowserWindow extends BaseTitledWindow {

    private final String TAG = BrowserWindow.class.getCanonicalName();
    //刷新按钮
    private ImageView ivRefresh;
    //搜索栏
    private LinearLayout flSearch;
    //预览窗口
    private WebView webView;
    //发布
    private FrameLayout flPublish;
    //发布按钮
    private Button btnPublish;
    private TextView tvTips;
    private EditText etUrl;

    private String currentUrl;
    private CompositeDisposable disposables;
    private boolean isFirstLoad = true;
    //是否已发布网页
    private boolean isPublished;

    /**
     * Order matters: initUi fills the view fields that the listeners in initListener and the
     * subscription callback in subscribe then use.
     */
    public BrowserWindow(Context context) {
        super(context);
        setAllowTouch(true);
        initUi(context);
        initListener(context);
        subscribe(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initUi(Context context) {
        ivRefresh = $.id(R.id.window_publish_browser_iv_refresh).view();
        flSearch = $.id(R.id.window_publish_browser_layout_search).view();
        webView = $.id(R.id.window_publish_browser_web_view).view();
        flPublish = $.id(R.id.window_publish_browser_layout_publish).view();
        btnPublish = $.id(R.id.window_publish_browser_btn_publish).view();
        tvTips = $.id(R.id.window_publish_browser_tv_tips).view();
        etUrl = $.id(R.id.window_publish_browser_et_url).view();
        super.setBackground(Color.BLACK);
        webView.getSettings().setJavaScriptEnabled(true); // 支持js
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Mixed content mode exists only from API 21, so older devices keep the WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Forces a mobile user agent when the default one lacks "Mobile", for example "...
        // Chrome/x Safari/537.36" becomes "... Chrome/x Mobile Safari/537.36"; if "Safari" is
        // absent too the replace changes nothing.
        String ua = webView.getSettings().getUserAgentString();
        if(!ua.contains("Mobile")){
            ua =  ua.replace("Safari", "Mobile Safari");
            webView.getSettings().setUserAgentString(ua);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Log.d(TAG, "onPageFinished: " + url);
                // Mirrors the finished URL into the address bar, which also fires the TextWatcher
                // below and so enables refresh and publish for any non-empty URL.
                currentUrl = url;
                try {
                    etUrl.setText(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "onPageFinished : " + e.getLocalizedMessage());
                }
            }

            // Any certificate error cancels the load instead of proceeding.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时不继续加载
                sslErrorHandler.cancel();
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // Every branch returns true, so the WebView never navigates on its own: web links
                // are reloaded into this view explicitly, and failures are only logged.
                Log.d(TAG, "shouldOverrideUrlLoading: " + request.getUrl().toString());
                try {
                    // The prefix test also matches "https". Other schemes, such as a "tel:" or app
                    // link, are handed to the system as a browsable VIEW intent, with component
                    // and selector cleared so only the URI and category decide what handles it.
                    if (!request.getUrl().toString().startsWith("http")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        context.startActivity(intent);
                        return true;
                    }
                    BrowserWindow.this.webView.loadUrl(request.getUrl().toString());
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "shouldOverrideUrlLoading: " + e.getLocalizedMessage());
                    return true;
                }
            }
        });

        // setCompoundDrawables uses the drawable's own bounds, so the 13dp square must be set
        // first or the icon would not show at that size.
        Drawable searchDrawable = context.getResources().getDrawable(R.drawable.ic_browser_search);
        searchDrawable.setBounds(0, 0, DisplayUtils.dip2px(context, 13), DisplayUtils.dip2px(context, 13));
        etUrl.setCompoundDrawables(searchDrawable, null, null, null);


        showScaleIcon(false);
        // The title bar background is gray with a 0x33 alpha, so it is mostly transparent.
        rlTitleContainer.setBackgroundColor(Color.parseColor("#339b9b9b"));
        // Only the teacher gets the close button, search bar and publish area; for other users
        // those two layouts keep the visibility the layout gives them.
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
            showClose(true);
            flSearch.setVisibility(View.VISIBLE);
            flPublish.setVisibility(View.VISIBLE);
        } else {
            showClose(false);
        }
        title(context.getString(R.string.interactive_class_browser_title));

        // A student opening the window loads whatever page the view model already holds as
        // published; with no model nothing loads.
        if (iRouter.getLiveRoom().getCurrentUser().getType() != LPConstants.LPUserType.Teacher) {
            LPWebPageInfoModel webPageInfo = iRouter.getLiveRoom().getToolBoxVM().getWebPageInfo();
            if (webPageInfo != null) {
                openUrl(webPageInfo.url);
            }
        }
    }

    private void initListener(Context context) {
        ivClose.setOnClickListener(view -> {
            // The close button does nothing for non-teachers.
            if (iRouter.getLiveRoom().getCurrentUser().getType() != LPConstants.LPUserType.Teacher) return;
            // With a page published, closing only emits the CloseBrowserDialog event; otherwise it
            // tells listeners the window is closing and sends a status 0 request.
            if (isPublished) {
                iRouter.getSubjectByKey(EventKey.CloseBrowserDialog).onNext(true);
            } else {
                iRouter.getSubjectByKey(EventKey.OpenBrowserWindow).onNext(false);
                LPWebPageInfoModel webPageInfoModel = new LPWebPageInfoModel();
                webPageInfoModel.status = 0;
                iRouter.getLiveRoom().getToolBoxVM().requestOpenWebPage(webPageInfoModel);
            }
        });


        //刷新当前地址
        ivRefresh.setOnClickListener(v -> {
            openUrl(etUrl.getText().toString().trim());
        });

        etUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Refresh and publish are enabled only while the field is non-empty; whitespace counts
            // as content here, though openUrl trims it away and then ignores it.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    ivRefresh.setEnabled(true);
                    btnPublish.setEnabled(true);
                } else {
                    ivRefresh.setEnabled(false);
                    btnPublish.setEnabled(false);
                }
            }
        });

        etUrl.setOnEditorActionListener((view, actionId, event) -> {
            // Only the IME "Go" action loads the address and hides the keyboard; other actions
            // return false so default handling runs.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                openUrl(view.getText().toString().trim());
                Utils.hideSoftInput(etUrl, context);
                return true;
            }
            return false;
        });

        // Publish toggles: it reuses the view model's current page model if there is one,
        // otherwise a new one.
        btnPublish.setOnClickListener(view -> {

            LPWebPageInfoModel webPageInfoModel = iRouter.getLiveRoom().getToolBoxVM().getWebPageInfo();
            if (webPageInfoModel == null){
                webPageInfoModel = new LPWebPageInfoModel();
            }

            // isPublished flips locally right away, before the view model reports back; the button
            // label changes only when the subscription receives the new state.
            if (isPublished) {
                //撤回网页
                webPageInfoModel.status = 0;
                isPublished = false;
            } else {
                //发布网页
                webPageInfoModel.status = 1;
                String urlTemp = etUrl.getText().toString().trim();
                webPageInfoModel.url = urlTemp.startsWith("http://") || urlTemp.startsWith("https://") ? urlTemp : "https://" + urlTemp;
                isPublished = true;
            }
            iRouter.getLiveRoom().getToolBoxVM().requestOpenWebPage(webPageInfoModel);
            LPLogger.d(TAG, "requestOpen : " + webPageInfoModel.url);
        });

    }

    /**
     * Shared loader for refresh, the Go action, the students' initial page and published pages
     * from the subscription.
     */
    private void openUrl(String url) {
        // Null or empty addresses are ignored.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Makes the WebView visible again if it had been set GONE before loading.
        if (this.webView.getVisibility() == View.GONE) {
            this.webView.setVisibility(View.VISIBLE);
        }

        if(!(url.startsWith("http://") || url.startsWith("https://"))){
            url = "https://" + url;
        }
        webView.loadUrl(url);
    }


    private void subscribe(Context context) {
        disposables = new CompositeDisposable();
        // Updates arrive on the main thread because the callback changes views.
        Disposable disposable = iRouter.getLiveRoom().getToolBoxVM().getObservableOfWebPageInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpWebPageInfoModel -> {
                    // Only teachers react to updates; students rely on the single load in initUi.
                    if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
                        btnPublish.setText(context.getString(lpWebPageInfoModel.isOpenStatus() ? R.string.interactive_class_browser_take_back : R.string.interactive_class_browser_publish));
                        // An open page hides the search bar and tips and loads the URL; a closed
                        // one stops loading and shows them again.
                        if (lpWebPageInfoModel.isOpenStatus()) {
                            openUrl(lpWebPageInfoModel.url);
                            flSearch.setVisibility(View.GONE);
                            tvTips.setVisibility(View.GONE);
                        } else {
                            isFirstLoad = true;
                            webView.stopLoading();
                            flSearch.setVisibility(View.VISIBLE);
                            tvTips.setVisibility(View.VISIBLE);
                        }
                    }
                });
        disposables.add(disposable);
    }

    @Override
    protected void onCreateFooterView(Context context) {

    }

    @Override
    protected void onCreateContentView(Context context) {
        // Inflates the browser layout into the base window's content container.
        LayoutInflater.from(context).inflate(R.layout.window_publish_browser, rlContentContainer);
    }

    @Override
    protected void onCreateTopView(Context context) {
        // The title area reuses the PPT window's top bar layout.
        LayoutInflater.from(context).inflate(R.layout.layout_ppt_window_top, rlTitleContainer);
    }


    @Override
    public void onDestroy() {
        // Disposing first stops the subscription callback from calling openUrl or stopLoading on a
        // destroyed WebView.
        if (this.disposables != null) {
            this.disposables.dispose();
        }
        if (this.webView != null) {
            // The WebView is detached from its parent before destroy() and the field is then
            // nulled, so later calls cannot reach the destroyed view through it.
            this.webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            this.webView.setTag(null);
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }
}
