/*
 * Carries a user id and converts it to and from a JSON object with a single "id" field. toStream
 * writes that object, and the companion reader rebuilds an identity from the first field of an
 * object.
 */
package de.rendavia.mticket.response;

import android.util.JsonReader;

import java.io.IOException;
import com.bugsnag.android.JsonStream;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class UserIdentity implements JsonStream.Streamable {
    public static final UserIdentityReader Companion = new UserIdentityReader(null);
    private final String userId;

    public UserIdentity(String str) {
        this.userId = str;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public void toStream(JsonStream f0Var) throws IOException {
        Intrinsics.checkParameterIsNotNull(f0Var, "stream");
        f0Var.beginObject();
        f0Var.name("id");
        f0Var.value(this.userId);
        f0Var.endObject();
    }

    public static final class UserIdentityReader {
        private UserIdentityReader() {
        }

        /**
         * Reads only the first field name and keeps its string value only when that name is "id".
         * An empty object or a different first field gives a null id, and the rest of the object
         * is left unread with no endObject call. Parse errors, including IOException, are thrown
         * onward unchecked through rethrow.
         */
        public UserIdentity fromJson(JsonReader jsonReader) {
            try {
                Intrinsics.checkParameterIsNotNull(jsonReader, "reader");
                jsonReader.beginObject();
                return new UserIdentity(jsonReader.hasNext() && Intrinsics.areEqual("id", jsonReader.nextName()) ? jsonReader.nextString() : null);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public UserIdentityReader(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // rethrows checked exceptions such as IOException without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
