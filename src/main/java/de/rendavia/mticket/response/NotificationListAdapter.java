/*
 * Turns notifications plus an optional NPS state into carousel rows for the CellAdapter this
 * delegating adapter wraps. setNotifications joins both into one list, stores it in items,
 * measures each entry's title and description at a common width, takes the largest height, and
 * submits one CellAdapter.Item per renderable entry with that width and height. Row taps and close
 * taps are routed back to the constructor's callbacks, with notification rows passing their own
 * Notification. isNotInList later searches the stored list by notification id.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.Notification;
import com.vallato.core.model.NotificationBanner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.NoWhenBranchMatchedException;

/**
 * Adapter for the notification carousel: an optional NPS banner always comes first, followed by
 * the mapped notifications, all rendered as CellAdapter.Item rows with a shared width and height.
 */
@StabilityInferred(parameters = 0)
public final class NotificationListAdapter extends DelegatingAdapter {
    /**
     * Used for the screen width in calculateItemWidth and for the background color default of
     * notification rows.
     */
    private final Context context;
    /**
     * The same image loader is given to the CellAdapter in the constructor and to each
     * TextMeasurer created in setNotifications.
     */
    private final Function3<String, Integer, ImageView, Unit> loadImage;
    private final Function1<Notification, Unit> onNotificationClick;
    private final Function1<Notification, Unit> onNotificationCloseClick;
    private final Function0<Unit> onNpsNotificationClick;
    private final Function0<Unit> onNpsNotificationClose;
    /**
     * The last combined list built by setNotifications, NPS entry included; it stays null until
     * the first call and is what isNotInList searches.
     */
    private List<? extends NpsBannerState> items;

    public NotificationListAdapter(
            Context context,
            Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage,
            Function1<? super Notification, Unit> onNotificationClick,
            Function1<? super Notification, Unit> onNotificationCloseClick,
            Function0<Unit> onNpsNotificationClick,
            Function0<Unit> onNpsNotificationClose) {
        super(new CellAdapter(loadImage));
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        Intrinsics.checkNotNullParameter(onNotificationClick, "onNotificationClick");
        Intrinsics.checkNotNullParameter(onNotificationCloseClick, "onNotificationCloseClick");
        Intrinsics.checkNotNullParameter(onNpsNotificationClick, "onNpsNotificationClick");
        Intrinsics.checkNotNullParameter(onNpsNotificationClose, "onNpsNotificationClose");
        this.context = context;
        this.loadImage = (Function3) loadImage;
        this.onNotificationClick = (Function1) onNotificationClick;
        this.onNotificationCloseClick = (Function1) onNotificationCloseClick;
        this.onNpsNotificationClick = onNpsNotificationClick;
        this.onNpsNotificationClose = onNpsNotificationClose;
    }

    /**
     * Only recyclerView is checked for null here, as the TextMeasurer needs it; a null npsItem
     * just means there is no NPS entry.
     */
    public final void setNotifications(
            RecyclerView recyclerView,
            List<Notification> notifications,
            NpsBannerState npsItem) {

        List<CellAdapter.Item> rows;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A present banner becomes a one-element list and an absent one an empty list, so the plus
        // below always joins two lists.
        List<NpsBannerState> npsItems = npsItem == null ? null : CollectionUtils.listOf(npsItem);
        if (npsItems == null) {
            npsItems = CollectionUtils.emptyList();
        }
        // The field is overwritten before the empty check, so after a call with no notifications
        // and no banner, isNotInList returns true for every notification.
        List<? extends NpsBannerState> items = this.items =
                CollectionUtils.plus(npsItems, NotificationMapper.mapNotifications(notifications));
        // When the combined list is empty nothing is measured or submitted, so the adapter keeps
        // the rows it was last given.
        if (!(items == null || items.isEmpty())) {
            TextMeasurer textMeasurer = new TextMeasurer(recyclerView, this.loadImage);
            // The width depends on the count of items, not of rows, so a notification without a
            // banner still counts towards choosing the narrower width.
            int itemWidth = calculateItemWidth(items.size());

            // One height is measured per item, and the tallest is used below. The tallest item
            // therefore decides the height of every row.
            List<Integer> heights = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
            for (NpsBannerState item : items) {
                String title;
                String description;

                // Title lookup: a notification item takes its banner title; if that is missing,
                // only an NPS item can fill it from getTitle, so a notification item without a
                // banner ends up with no title.
                NpsBannerState.NotificationBanner nai = null;
                if (item instanceof NpsBannerState.NotificationBanner) {
                    nai = (NpsBannerState.NotificationBanner) item;
                }

                title = null;
                if (nai != null && nai.getNotification() != null) {
                    if (nai.getNotification().getBanner() != null) {
                        title = nai.getNotification().getBanner().getTitle();
                    }
                }
                NpsBannerState.NpsBanner npsItem1;
                if (title == null) {
                    npsItem1 = null;
                    if (item instanceof NpsBannerState.NpsBanner) {
                        npsItem1 = (NpsBannerState.NpsBanner) item;
                    }
                    title = npsItem1 == null ? null : npsItem1.getTitle();
                }

                // The description follows the same pattern, using the banner description for
                // notifications and getSubtitle for the NPS item.
                nai = null;
                if (item instanceof NpsBannerState.NotificationBanner) {
                    nai = (NpsBannerState.NotificationBanner) item;
                }

                description = null;
                if (nai != null && nai.getNotification() != null) {
                    if (nai.getNotification().getBanner() != null) {
                        description = nai.getNotification().getBanner().getDescription();
                    }
                }

                if (description == null) {
                    npsItem1 = null;
                    if (item instanceof NpsBannerState.NpsBanner) {
                        npsItem1 = (NpsBannerState.NpsBanner) item;
                    }
                    description = npsItem1 == null ? null : npsItem1.getSubtitle();
                }

                // An item without both a title and a description gets height 0 rather than being
                // measured.
                if (title == null || description == null) {
                    heights.add(0);
                } else {
                    heights.add(textMeasurer.measureHeight(title, description, itemWidth));
                }
            }
            // maxOrNull returns null only for an empty list, which cannot occur here because
            // heights gets one entry per item; the 0 fallback only guards the unboxing. Example:
            // heights 0, 180 and 240 give 240 for every row.
            Integer height = CollectionUtils.maxOrNull(heights);
            int heightValue = height == null ? 0 : height;

            // Second pass builds the rows in the same order as items, reusing the shared width and
            // the maximum height.
            List<CellAdapter.Item> rowsList = new ArrayList<>();
            for (NpsBannerState item : items) {
                CellAdapter.Item itemToAdd = null;
                if (item instanceof NpsBannerState.NotificationBanner) {
                    NotificationBanner banner = ((NpsBannerState.NotificationBanner) item).getNotification().getBanner();
                    // A notification whose banner is null adds no row, though it still took part
                    // in the height and width calculation.
                    if (banner != null) {
                        String title = banner.getTitle();
                        String description = banner.getDescription();
                        CellIcon.Remote icon = new CellIcon.Remote(
                                banner.getIcon().getName(),
                                ColorUtils2.orDefault(banner.getIcon().getAccentColor(), 0, 1, null),
                                ColorUtils2.orDefault(banner.getIcon().getBackgroundColor(), 0, 1, null));
                        // The row background is resolved from the banner color, with background1
                        // from the home module resources passed as the default.
                        int backgroundColor = ColorUtils2.orDefaultColor(
                                banner.getBackgroundColor(),
                                ContextUtilsKt.getColor(this.context, com.vallato.home.R.color.background1));

                        // Each action class captures the loop's item, so every row's click and
                        // close callbacks report that row's own Notification; invoke runs the
                        // action and returns Unit as Function0 requires.
                        class NotificationClickAction extends Lambda implements Function0 {
                            NotificationClickAction() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                invokeAction();
                                return Unit.INSTANCE;
                            }

                            public final void invokeAction() {
                                NotificationListAdapter.this.onNotificationClick.invoke(((NpsBannerState.NotificationBanner) item).getNotification());
                            }
                        }
                        class NotificationCloseAction extends Lambda implements Function0 {
                            NotificationCloseAction() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                invokeAction();
                                return Unit.INSTANCE;
                            }

                            public final void invokeAction() {
                                NotificationListAdapter.this.onNotificationCloseClick.invoke(((NpsBannerState.NotificationBanner) item).getNotification());
                            }
                        }
                        // Every row gets the same itemWidth and heightValue, which keeps all
                        // carousel cells the same size.
                        CellAdapter.Item row = new CellAdapter.Item(
                                title,
                                description,
                                backgroundColor,
                                icon,
                                null,
                                new NotificationClickAction(),
                                new NotificationCloseAction(),
                                itemWidth,
                                heightValue,
                                null,
                                null, null, null,
                                7696,
                                null);
                        itemToAdd = row;
                    }
                } else if (item instanceof NpsBannerState.NpsBanner) {
                    // The NPS entry already carries its icon, icon colors and cell background, so
                    // no defaults from the context are applied.
                    NpsBannerState.NpsBanner npsBanner = (NpsBannerState.NpsBanner) item;
                    String title = npsBanner.getTitle();
                    String description = npsBanner.getSubtitle();
                    CellIcon.Remote icon = new CellIcon.Remote(
                            npsBanner.getIcon(),
                            npsBanner.getIconColor(),
                            npsBanner.getIconBackgroundColor());
                    int backgroundColor = npsBanner.getCellBackgroundColor();

                    // The NPS actions take no arguments and call the NPS callbacks, unlike
                    // notification rows, which pass their Notification.
                    class NpsClickAction extends Lambda implements Function0 {
                        NpsClickAction() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            invokeAction();
                            return Unit.INSTANCE;
                        }

                        public final void invokeAction() {
                            NotificationListAdapter.this.onNpsNotificationClick.invoke();
                        }
                    }
                    class NpsCloseAction extends Lambda implements Function0 {
                        NpsCloseAction() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            invokeAction();
                            return Unit.INSTANCE;
                        }

                        public final void invokeAction() {
                            NotificationListAdapter.this.onNpsNotificationClose.invoke();
                        }
                    }
                    CellAdapter.Item row = new CellAdapter.Item(
                            title, description, backgroundColor, icon, null,
                            new NpsClickAction(),
                            new NpsCloseAction(),
                            itemWidth, heightValue, null, null, null, null, 7696, null);
                    itemToAdd = row;
                } else {
                    // Any NpsBannerState that is neither kind stops the whole update with
                    // NoWhenBranchMatchedException, before submitItems runs.
                    throw new NoWhenBranchMatchedException();
                }

                if (itemToAdd != null) {
                    rowsList.add(itemToAdd);
                }
            }
            rows = rowsList;
            // Rows are handed to submitItems in one call after both passes finish.
            submitItems(rows);
        }
    }

    /**
     * Card width is the screen width minus a margin: with more than one item a fifth of the screen
     * is taken off, otherwise DimensionUtils.dp(context, 12). Example: a screen 1080 px wide with
     * three items gives 1080 - 216 = 864.
     */
    private int calculateItemWidth(int itemCount) {
        int i;
        int screenWidth = ContextUtilsKt.getScreenWidth(this.context);
        if (itemCount > 1) {
            i = screenWidth / 5;
        } else {
            i = DimensionUtils.dp(this.context, 12);
        }
        return screenWidth - i;
    }

    /**
     * Returns true when no notification entry in the stored list has the same id, including before
     * setNotifications has run, while items is still null.
     */
    public final boolean isNotInList(Notification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");

        List<? extends NpsBannerState> list = this.items;
        Object candidate = null;
        if (list != null) {
            Iterator<? extends NpsBannerState> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else {
                    Object next = it.next();
                    NpsBannerState banner = (NpsBannerState) next;

                    String requestedId = notification.getId();
                    String bannerId = null;
                    NpsBannerState.NotificationBanner notificationItem = null;
                    if (banner instanceof NpsBannerState.NotificationBanner) {
                        notificationItem = (NpsBannerState.NotificationBanner) banner;
                    }
                    if (notificationItem != null && notificationItem.getNotification() != null) {
                        bannerId = notificationItem.getNotification().getId();
                    }

                    // Intrinsics.areEqual treats two nulls as equal and NPS entries leave bannerId
                    // null, so a notification whose id is null matches the first NPS entry and
                    // yields false.
                    if (Intrinsics.areEqual(requestedId, bannerId)) {
                        candidate = next;
                        break;
                    }
                }
            }
        }

        return candidate == null;
    }
}
