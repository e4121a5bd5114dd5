/*
 * RecyclerView row that shows one settings entry: it wraps a SettingsCellMenuItemBinding and, on
 * each bind, copies an item's click action, divider flag, title, optional subtitle and optional
 * value into that cell. The ViewGroup constructor inflates the binding against the parent without
 * attaching it, and the binding constructor keeps it for every later bind call.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.ui.molecule.CellLayoutV2;

/**
 * Holds a settings menu cell and fills it from a SettingsItem.
 */
public final class SettingsMenuItemViewHolder extends RecyclerView.ViewHolder {
    private final SettingsCellMenuItemBinding binding;

    public SettingsMenuItemViewHolder(SettingsCellMenuItemBinding settingsCellMenuItemBinding) {
        super(settingsCellMenuItemBinding.getRoot());
        Intrinsics.checkParameterNotNull(settingsCellMenuItemBinding, "binding");
        this.binding = settingsCellMenuItemBinding;
    }

    private static final void onItemClick(SettingsItem cellItem, View view) {
        Intrinsics.checkParameterNotNull(cellItem, "$item");
        cellItem.getOnClick().invoke();
    }

    public final void bind(SettingsItem cellItem) {
        Intrinsics.checkParameterNotNull(cellItem, "item");
        SettingsCellMenuItemBinding settingsCellMenuItemBinding = this.binding;
        CellLayoutV2 cellLayoutV2 = settingsCellMenuItemBinding.cell;
        // A new listener replaces the previous one on each bind, so a recycled row always invokes
        // the onClick of the item it currently shows.
        cellLayoutV2.setOnClickListener(view -> onItemClick(cellItem, view));
        cellLayoutV2.setDividerEnabled(cellItem.getDividerEnabled());
        settingsCellMenuItemBinding.title.setText(cellItem.getTitle());
        TextView textView = settingsCellMenuItemBinding.subtitle;
        Intrinsics.checkExpressionNotNull(textView, "subtitle");
        // The visibility flag for subtitle and value is whether the item supplies that text.
        // setText still runs when the text is null, so a recycled row doesn't keep text left over
        // from an earlier item.
        ViewExtensionsKt2.setVisibleIf$default(textView, cellItem.getSubtitle() != null, null, 2, null);
        settingsCellMenuItemBinding.subtitle.setText(cellItem.getSubtitle());
        TextView textView2 = settingsCellMenuItemBinding.value;
        Intrinsics.checkExpressionNotNull(textView2, "value");
        ViewExtensionsKt2.setVisibleIf$default(textView2, cellItem.getValue() != null, null, 2, null);
        settingsCellMenuItemBinding.value.setText(cellItem.getValue());
    }

    public SettingsMenuItemViewHolder(ViewGroup viewGroup) {
        // The parent is passed only for layout parameters and attachToParent is false, because
        // RecyclerView adds row views itself.
        this(SettingsCellMenuItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
