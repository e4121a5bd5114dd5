/*
 * Keeps the last TermGroupsResponse in a private SharedPreferences file under the key
 * groups_response. The groups property is read and written through the delegate that
 * PreferenceDelegates.bind returns around a GroupsPreferenceDelegate. That inner delegate stores
 * the object as JSON and uses the same Moshi for reading and writing.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallato.core.model.TermGroupsResponse;
import kotlin.properties.ReadWriteProperty;

public final class TermGroupsStore {
    private final ReadWriteProperty groupsDelegate;
    private final SharedPreferences preferences;

    public TermGroupsStore(Context context, com.squareup.moshi.Moshi moshi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        SharedPreferences sharedPreferences = context.getSharedPreferences("term_group.xml", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
        // The default is null, so getGroups returns null when nothing is stored or when the stored
        // JSON cannot be parsed.
        this.groupsDelegate = PreferenceDelegates.bind(this, new GroupsPropertyReference(this), new GroupsPreferenceDelegate(sharedPreferences, "groups_response", null, moshi, moshi), null, 8, null);
    }

    public final TermGroupsResponse getGroups() {
        return (TermGroupsResponse) this.groupsDelegate.getValue(this, new GroupsPropertyReference(this));
    }

    public final void setGroups(TermGroupsResponse response) {
        this.groupsDelegate.setValue(this, new GroupsPropertyReference(this), response);
    }
}
