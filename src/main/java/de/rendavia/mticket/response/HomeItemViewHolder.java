/*
 * Binds one home-screen item model to a recycled row view: it loads the icon through the supplied
 * image loader and sets the title, click handler, pulse marker, count badge and coming-soon state.
 * The binding is inflated once per holder and kept. bind runs again whenever the holder shows
 * another model, so it resets the alpha, visibility and click listener a previous model left
 * behind.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.HomeItemType;
import com.vallato.home.HomeLayoutMode;
import com.vallato.home.R;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.BadgeType;
import com.vallato.ui.atom.BadgeViewModel;
import com.vallato.ui.atom.IconCircle;
import com.vallato.ui.atom.Pulse;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

@StabilityInferred(parameters = 0)
public final class HomeItemViewHolder extends RecyclerView.ViewHolder {

	private final HomeDiscBinding binding;

	public HomeItemViewHolder(HomeDiscBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	public HomeItemViewHolder(ViewGroup parent) {
		this(createBinding(parent));
	}

	private static HomeDiscBinding createBinding(ViewGroup parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// attachToRoot is false because RecyclerView adds the item view to the parent itself.
		HomeDiscBinding binding = HomeDiscBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay\u2026          false\n        )");
		return binding;
	}

	private static final void onRootClick(HomeItemModel model, View view) {
		Intrinsics.checkNotNullParameter(model, "$model");
		model.getOnClick().invoke();
	}

	/**
	 * Returns the icon URL resolved to the XL image size, or an empty string when the model's icon
	 * URL is null or blank.
	 */
	private final String resolveSubtitle(HomeItemModel model) {
		String iconUrl = model.getIconUrl();
		boolean z = true;
		if (iconUrl == null || kotlin.text.StringsKt.isBlank(iconUrl)) {
			z = false;
		}
		return z ? ImageNameFactory.imageUrl(model.getIconUrl(), ImageNameFactory.Size.XL) : "";
	}

	public final void bind(final HomeItemModel model, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
		Integer tint;
		Integer badgeCount;
		Intrinsics.checkNotNullParameter(model, "model");
		Intrinsics.checkNotNullParameter(loadImage, "loadImage");

		HomeDiscBinding binding = this.binding;
		IconCircle iconView = binding.iconCircle;
		Intrinsics.checkNotNullExpressionValue(iconView, "iconCircle");
		String s = resolveSubtitle(model);
		int placeholderIcon = model.getPlaceholderIcon();
		// A null tint becomes -1 before it is handed to loadIcon along with the URL and
		// placeholder.
		tint = model.getIconTint();
		// The last two icon arguments keep their defaults: no adaptive colour, no size.
		iconView.loadIcon(loadImage,
				s,
				placeholderIcon,
				tint == null ? -1 : tint,
				false, null);

		// The listener is set on every bind so that it captures the model currently shown, not one
		// from an earlier bind.
		binding.getRoot().setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				onRootClick(model, view);
			}
		});

		TextView title = binding.title;
		// Narrow layout fixes the title at exactly two lines, because min and max are both 2, so a
		// short title still takes two lines of height; other modes fix it at one line.
		title.setMaxLines(model.getLayoutMode() == HomeLayoutMode.NARROW ? 2 : 1);
		title.setMinLines(model.getLayoutMode() == HomeLayoutMode.NARROW ? 2 : 1);
		title.setText(model.getTitle());

		Pulse pulseView = binding.pulseView;
		Intrinsics.checkNotNullExpressionValue(pulseView, "pulseView");
		ViewExtensionsKt2.setVisibleOr$default(pulseView, model.getShowPulse(), null, 2, null);
		// The drawable is looked up only when the pulse is shown.
		if (model.getShowPulse()) {
			AppCompatImageView pulseView2 = binding.pulseView;
			Context context = binding.getRoot().getContext();
			Intrinsics.checkNotNullExpressionValue(context, "root.context");
			pulseView2.setImageDrawable(ContextUtilsKt.getDrawableOrThrow(context, R.drawable.badges_homescreen_dot_s));
		}
		badgeCount = model.getBadgeCount();
		// A null count skips rebinding, so the badge keeps content from an earlier model, but it
		// is hidden at the end of bind.
		String badgeText = badgeCount != null ? badgeCount.toString() : null;
		if (badgeText != null) {
			Badge badgeView = binding.badgeView;
			Intrinsics.checkNotNullExpressionValue(badgeView, "badgeView");
			Context context = binding.getRoot().getContext();
			Intrinsics.checkNotNullExpressionValue(context, "root.context");
			int color = ContextUtilsKt.getColor(context, R.color.light1);
			Context context2 = binding.getRoot().getContext();
			Intrinsics.checkNotNullExpressionValue(context2, "root.context");
			// The badge is built from the light1 colour, the count text, the ROUNDED_INVERSE type
			// and the primary1 colour, with the remaining arguments left at their defaults.
			BadgeViewModel badgeViewModel = new BadgeViewModel(color, badgeText, BadgeType.ROUNDED_INVERSE, null, null, null, null, null, false, 0, false, Integer.valueOf(ContextUtilsKt.getColor(context2, R.color.primary1)), false, 0, 14072, null);
			badgeView.bind(badgeViewModel, null);
		}

		if (model.getType() == HomeItemType.COMING_SOON) {
			TextView soonPill = binding.soonPill;
			Intrinsics.checkNotNullExpressionValue(soonPill, "soonPill");
			ViewExtensionsKt2.setVisible(soonPill);
			// Dims the icon, title, pulse and badge to half opacity; the pill keeps its current
			// alpha.
			binding.iconCircle.setAlpha(0.5f);
			binding.title.setAlpha(0.5f);
			binding.pulseView.setAlpha(0.5f);
			binding.badgeView.setAlpha(0.5f);
			// A null soon label leaves the pill with whatever text it already had.
			String subtitle = model.getSoonLabel();
			if (subtitle != null) {
				binding.soonPill.setText(subtitle);
			}
		} else {
			TextView soonPill = binding.soonPill;
			Intrinsics.checkNotNullExpressionValue(soonPill, "soonPill");
			ViewExtensionsKt2.setInvisible(soonPill);
			// Restores full opacity on all five views, undoing the dimming a previous coming-soon
			// model applied to this recycled holder.
			binding.iconCircle.setAlpha(1.0f);
			binding.soonPill.setAlpha(1.0f);
			binding.title.setAlpha(1.0f);
			binding.pulseView.setAlpha(1.0f);
			binding.badgeView.setAlpha(1.0f);
		}

		Badge badgeView2 = binding.badgeView;
		Intrinsics.checkNotNullExpressionValue(badgeView2, "badgeView");
		// This runs after the badge is bound, so the final visibility depends only on whether a
		// count exists.
		ViewExtensionsKt2.setGoneIf(badgeView2, model.getBadgeCount() == null);
	}
}
