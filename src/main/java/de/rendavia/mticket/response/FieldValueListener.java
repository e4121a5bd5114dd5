/*
 * A callback that receives a profile Field together with its new String value.
 */
package de.rendavia.mticket.response;

import com.vallato.account.profile.fields.Field;

public interface FieldValueListener
{
    void onFieldValueChanged(final Field p0, final String p1);
}
