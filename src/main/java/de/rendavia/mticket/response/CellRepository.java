/*
 * Single shared INSTANCE, with a private constructor, that hands out profile collaborators. Each
 * create method builds a new object on every call, and the two getters supply the cell types and
 * the field types.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.account.profile.customcells.ProfileCell;
import com.vallato.account.profile.fields.Field;
import com.vallato.core.model.DocumentVerificationSupport;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class CellRepository {
    public static final CellRepository INSTANCE = new CellRepository();

    private CellRepository() {
    }

    public final AuthorizeUrlFactory createAuthorizeUrlBuilder() {
        return new PkceAuthorizeUrlBuilder();
    }

    public final DocumentVerificationSupport createDocumentVerificationSupport() {
        // Both flags are fixed, true then false, for every caller.
        return new DocumentVerificationSupport(true, false);
    }

    public final MobilityDependency35 createFragmentSource() {
        return new FragmentStringProvider();
    }

    public final MigrationLogoutListener createToggleHandler() {
        return new ToggleHandler();
    }

    public final List<ProfileCell.ProfileCellType> getCustomCellTypes() {
        // The array holds ProfileWebView before Phone.
        return CollectionsKt.l(new ProfileCell.ProfileCellType[]{ProfileCell.ProfileCellType.ProfileWebView, ProfileCell.ProfileCellType.Phone});
    }

    public final List<Field.Type> getFieldTypes() {
        return CollectionsKt.i();
    }
}
