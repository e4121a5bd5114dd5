package de.rendavia.mticket.response;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import kotlin.Unit;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.http.Streaming;

/**
 * Retrofit converter factory for bodies that need no parsing. Request types assignable to
 * RequestBody pass through unchanged; responses typed ResponseBody are either handed over as they
 * are or buffered, and Void or kotlin Unit responses close the body and return a fixed value.
 * Returning null tells Retrofit this factory does not handle the type, so Retrofit moves on to the
 * next factory.
 */
final class ResponseConverterFactory extends Converter.Factory {
  /**
   * Per instance, shared by every lookup on it; once false, the Unit comparison is never attempted
   * again.
   */
  private boolean unitAvailable = true;

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit
  ) {
    // Checks assignability, so subclasses of RequestBody match as well as RequestBody itself.
    if (RequestBody.class.isAssignableFrom(ArrayUtils.getRawType(type))) {
      return IdentityResponseConverter.INSTANCE;
    }
    return null;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit
  ) {
    if (type == ResponseBody.class) {
      // With @Streaming the body is returned unread and still open; otherwise
      // BufferedResponseConverter copies it through ArrayUtils.buffer and closes the original.
      return ArrayUtils.isAnnotationPresent(annotations, Streaming.class)
          ? IdentityRequestConverter.INSTANCE
          : BufferedResponseConverter.INSTANCE;
    }
    if (type == Void.class) {
      return VoidResponseConverter.INSTANCE;
    }
    // The unit type may be missing at runtime; stop checking once it fails to load.
    if (unitAvailable) {
      try {
        // Referencing Unit.class here is the point where NoClassDefFoundError surfaces if the
        // class cannot be loaded.
        if (type == Unit.class) {
          return UnitResponseConverter.INSTANCE;
        }
      } catch (NoClassDefFoundError ignored) {
        unitAvailable = false;
      }
    }
    return null;
  }

  static final class ToStringConverter implements Converter<Object, String> {
    static final ToStringConverter INSTANCE = new ToStringConverter();

    @Override
    public String convert(Object value) {
      return value.toString();
    }
  }

  static final class IdentityResponseConverter implements Converter<RequestBody, RequestBody> {
    static final IdentityResponseConverter INSTANCE = new IdentityResponseConverter();

    @Override public RequestBody convert(RequestBody value) {
      return value;
    }
  }

  static final class IdentityRequestConverter implements Converter<ResponseBody, ResponseBody> {
    static final IdentityRequestConverter INSTANCE = new IdentityRequestConverter();

    @Override public ResponseBody convert(ResponseBody value) {
      return value;
    }
  }

  static final class BufferedResponseConverter implements Converter<ResponseBody, ResponseBody> {
    static final BufferedResponseConverter INSTANCE = new BufferedResponseConverter();

    @Override public ResponseBody convert(ResponseBody value) throws IOException {
      try {
        return ArrayUtils.buffer(value);
      } finally {
        // Closes the source body even when buffering throws; the caller receives only the buffered
        // copy.
        value.close();
      }
    }
  }

  static final class VoidResponseConverter implements Converter<ResponseBody, Void> {
    static final VoidResponseConverter INSTANCE = new VoidResponseConverter();

    @Override public Void convert(ResponseBody value) {
      // Closes the body unread, since the null result leaves the caller nothing to close.
      value.close();
      return null;
    }
  }

  static final class UnitResponseConverter implements Converter<ResponseBody, Unit> {
    static final UnitResponseConverter INSTANCE = new UnitResponseConverter();

    @Override public Unit convert(ResponseBody value) {
      // Same as the Void case, except the Unit singleton is returned instead of null.
      value.close();
      return Unit.INSTANCE;
    }
  }
}
