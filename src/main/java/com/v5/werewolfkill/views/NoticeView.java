/*
 * A panel that shows a notice page in a web view with a title image and a close button.
 * Construction inflates the course layout into this view and binds its children. It then appends a
 * WebView that loads a fixed page into the scroll view. Clicks on the close button are passed to
 * an optional listener.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v5.werewolfkill.R;

public class NoticeView extends RelativeLayout {
    @BindView(R.id.container_scroll_view)
    ScrollView containerScrollView;
    @BindView(R.id.course_panel)
    RelativeLayout coursePanel;
    @BindView(R.id.course_title)
    ImageView courseTitle;
    @BindView(R.id.course_close)
    WolfElasticImageView courseClose;

    OnClickListener onCloseClickListener;

    public NoticeView(Context context) {
        super(context);
        init();
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToRoot is true, so the layout's views become children of this view. It must run
        // before bind, which looks them up.
        LayoutInflater.from(getContext()).inflate(R.layout.view_course, this, true);
        ButterKnife.bind(this);

        courseTitle.setImageResource(R.drawable.notice_title);

        WebView webView = new WebView(getContext());
        // With a WebViewClient set, links followed in the page load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = "http://notice.example/werewolf/rs/notice.html";
        webView.loadUrl(url);
        containerScrollView.addView(webView);

        courseClose.load(R.drawable.course_close);
    }

    @OnClick(R.id.course_close)
    public void onClick(View view) {
        // When no listener is set, close clicks do nothing.
        if (onCloseClickListener != null) {
            onCloseClickListener.onClick(view);
        }
    }

    public OnClickListener getOnCloseClickListener() {
        return onCloseClickListener;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public NoticeView setOnCloseClickListener(OnClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
        return this;
    }
}
