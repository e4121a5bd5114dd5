/*
 * ViewPager adapter that builds each page in code. A page is a vertical LinearLayout with a
 * transparent WebView holding that page's HTML and, when the ticket has one, a TextView with the
 * code. The page list is read from the current template on every call, so count and content follow
 * setTicket. Touches on the WebView also go to a GestureDetector that turns single taps into a
 * click on the page.
 */
package de.rendavia.mticket.response;

import android.app.Activity;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketMeta;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketTemplate;

import java.util.Collections;
import java.util.List;

/**
 * One page per template page: the page's HTML over the pager background, with the displayable
 * ticket code below it when the ticket has one. A tap on a page goes to the click listener.
 */
public final class TicketPagerAdapter extends PagerAdapter {

    private final Activity activity;
    private TicketMeta meta;
    private TicketTemplate template;
    private String displayableTicketCode;
    /**
     * The listener is read when a page is built, so one set later reaches only pages instantiated
     * afterwards.
     */
    private View.OnClickListener clickListener;

    public TicketPagerAdapter(Activity activity, TicketMeta meta, TicketTemplate template, String displayableTicketCode) {
        this.activity = activity;
        this.meta = meta;
        this.template = template;
        this.displayableTicketCode = displayableTicketCode;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Takes another ticket; its pages show once the adapter is told of the change or set again.
     */
    public void setTicket(TicketMeta meta, TicketTemplate template, String displayableTicketCode) {
        this.meta = meta;
        this.template = template;
        this.displayableTicketCode = displayableTicketCode;
    }

    /**
     * A missing template, content or page list gives an empty list, so the pager shows zero pages
     * instead of failing.
     */
    private List<String> getPages() {
        if (template == null || template.getContent() == null || template.getContent().getPages() == null) {
            return Collections.emptyList();
        }
        return template.getContent().getPages();
    }

    @Override
    public int getCount() {
        return getPages().size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);

        WebView webView = new WebView(activity);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The page's HTML is loaded as UTF-8 data, and the transparent background lets the pager's
        // background show behind it.
        webView.loadDataWithBaseURL(null, getPages().get(position), "text/html", "utf-8", null);
        final GestureDetector tapDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return page.performClick();
            }
        });
        // The WebView consumes touches itself, so without this the page's click listener would
        // never fire. The detector sees every event and turns a single tap into page.performClick.
        // Returning false leaves the WebView's own scrolling and link handling intact.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tapDetector.onTouchEvent(event);
                return false;
            }
        });
        // Height 0 with weight 1 gives the WebView all the height left after the code line.
        page.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // A null code and an empty code both add no code line.
        if (displayableTicketCode != null && displayableTicketCode.length() != 0) {
            TextView code = new TextView(activity);
            code.setGravity(Gravity.CENTER_HORIZONTAL);
            code.setText(displayableTicketCode);
            page.addView(code, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The ticket title becomes the accessibility description; without meta it stays null.
        page.setContentDescription(meta == null ? null : meta.getTitle());
        page.setOnClickListener(clickListener);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page view is the key object that instantiateItem returns, so removal and the
        // identity check in isViewFromObject work on it directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are rebuilt on every data change, since a refreshed template may change their content.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
