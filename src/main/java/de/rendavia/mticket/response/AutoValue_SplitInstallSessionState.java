/*
 * Immutable value holder for one split-install session snapshot. The constructor stores nine
 * fields, the getters return them unchanged, and equals, hashCode and toString all use the same
 * nine fields in the same order. Equality reads the other object through its getters, so any
 * SplitInstallSessionState with equal values compares equal. The two string lists, the pending
 * intent and the intent list may be null, and every comparison and the hash handle null.
 */
package de.rendavia.mticket.response;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.List;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

final class AutoValue_SplitInstallSessionState extends SplitInstallSessionState {

  private final int sessionId;
  private final int status;
  private final int errorCode;
  private final long bytesDownloaded;
  private final long totalBytesToDownload;
  private final List<String> moduleNames;
  private final List<String> languages;
  private final PendingIntent resolutionIntent;
  private final List<Intent> splitFileIntents;

  /**
   * References are stored as passed, with no copying or null checks, so if the caller later
   * changes a list, this object's equals and hashCode results change too.
   */
  AutoValue_SplitInstallSessionState(
      int sessionId,
      int status,
      int errorCode,
      long bytesDownloaded,
      long totalBytesToDownload,
      @Nullable List<String> moduleNames,
      @Nullable List<String> languages,
      @Nullable PendingIntent resolutionIntent,
      @Nullable List<Intent> splitFileIntents) {
    this.sessionId = sessionId;
    this.status = status;
    this.errorCode = errorCode;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
    this.moduleNames = moduleNames;
    this.languages = languages;
    this.resolutionIntent = resolutionIntent;
    this.splitFileIntents = splitFileIntents;
  }

  @Override
  public final int getSessionId() {
    return sessionId;
  }

  @Override
  public final int getStatus() {
    return status;
  }

  @Override
  public final int getErrorCode() {
    return errorCode;
  }

  @Override
  public final long getBytesDownloaded() {
    return bytesDownloaded;
  }

  @Override
  public final long getTotalBytesToDownload() {
    return totalBytesToDownload;
  }

  @Nullable
  @Override
  final List<String> getModuleNames() {
    return moduleNames;
  }

  @Nullable
  @Override final List<String> getLanguages() {
    return languages;
  }

  @Deprecated
  @Nullable
  @Override
  public final PendingIntent getResolutionIntent() {
    return resolutionIntent;
  }

  @Nullable
  @Override final List<Intent> getSplitFileIntents() {
    return splitFileIntents;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The match is on the abstract base type rather than this class, so a different subclass
    // holding equal values is equal. Anything else, including null, falls through to false.
    if (o instanceof SplitInstallSessionState) {
      SplitInstallSessionState that = (SplitInstallSessionState) o;
      return (this.sessionId == that.getSessionId())
           && (this.status == that.getStatus())
           && (this.errorCode == that.getErrorCode())
           && (this.bytesDownloaded == that.getBytesDownloaded())
           && (this.totalBytesToDownload == that.getTotalBytesToDownload())
           && ((this.moduleNames == null) ? (that.getModuleNames() == null) : this.moduleNames.equals(that.getModuleNames()))
           && ((this.languages == null) ? (that.getLanguages() == null) : this.languages.equals(that.getLanguages()))
           && ((this.resolutionIntent == null) ? (that.getResolutionIntent() == null) : this.resolutionIntent.equals(that.getResolutionIntent()))
           && ((this.splitFileIntents == null) ? (that.getSplitFileIntents() == null) : this.splitFileIntents.equals(that.getSplitFileIntents()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Before each field the running value is multiplied by 1000003 and the field is xored in. Both
    // the values and their order therefore affect the hash, and a null field contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.sessionId;
    h$ *= 1000003;
    h$ ^= this.status;
    h$ *= 1000003;
    h$ ^= this.errorCode;
    h$ *= 1000003;
    // Each long is folded to an int by xoring its high 32 bits into the low ones, and the compound
    // assignment then drops the high part. For example, 2^32 + 5 xors 1 into 5 and contributes 4.
    h$ ^= (this.bytesDownloaded >>> 32) ^ this.bytesDownloaded;
    h$ *= 1000003;
    h$ ^= (this.totalBytesToDownload >>> 32) ^ this.totalBytesToDownload;
    h$ *= 1000003;
    h$ ^= (moduleNames == null) ? 0 : moduleNames.hashCode();
    h$ *= 1000003;
    h$ ^= (languages == null) ? 0 : languages.hashCode();
    h$ *= 1000003;
    h$ ^= (resolutionIntent == null) ? 0 : resolutionIntent.hashCode();
    h$ *= 1000003;
    h$ ^= (splitFileIntents == null) ? 0 : splitFileIntents.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    // The list fields are labelled moduleNamesNullable and languagesNullable, which differ from
    // the field and getter names.
    return "SplitInstallSessionState{"
         + "sessionId=" + sessionId + ", "
         + "status=" + status + ", "
         + "errorCode=" + errorCode + ", "
         + "bytesDownloaded=" + bytesDownloaded + ", "
         + "totalBytesToDownload=" + totalBytesToDownload + ", "
         + "moduleNamesNullable=" + moduleNames + ", "
         + "languagesNullable=" + languages + ", "
         + "resolutionIntent=" + resolutionIntent + ", "
         + "splitFileIntents=" + splitFileIntents
         + "}";
  }

}
