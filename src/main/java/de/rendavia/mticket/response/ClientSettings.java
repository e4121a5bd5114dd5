/*
 * Record of a client connection request: account, requested scopes, per-API options, package and
 * client class names, sign-in options, and one mutable session id. The nested builder collects
 * account, scopes and names, and it builds with no API options, no popup view and default sign-in
 * options. The constructor turns null inputs into empty collections or ResponseState.EMPTY. It
 * also precomputes allScopes as the union of the base scopes and the scopes of every ApiOptions
 * entry, while getScopesForApi computes a narrower union for one API on demand.
 */
package de.rendavia.mticket.response;

import android.accounts.Account;
import android.view.View;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import com.google.android.gms.common.api.Api;

/**
 * Information about the client connection request.
 */
public final class ClientSettings {

  public static final class AccountScopeRequestBuilder {

    private Account account;
    private ArraySet<Scope> scopes;
    private String packageName;
    private String realClientClassName;
    private ResponseState signInOptions = ResponseState.EMPTY;

    @RecentlyNonNull
    public ClientSettings build() {
      // Passes null API options, a null popup view, gravity 0 and false for the last flag. With an
      // empty option map, allScopes ends up holding the same scopes as getScopes.
      return new ClientSettings(this.account, this.scopes, null, 0, null, this.packageName,
          this.realClientClassName, this.signInOptions, false);
    }

    @RecentlyNonNull
    public final AccountScopeRequestBuilder addScopes(@RecentlyNonNull Collection<Scope> scopes) {
      // The set is created lazily, so a builder that never adds scopes passes null and gets an
      // empty set. Duplicate scopes collapse in the ArraySet.
      if (this.scopes == null) {
        this.scopes = new ArraySet<>();
      }
      this.scopes.addAll(scopes);
      return this;
    }

    @RecentlyNonNull
    public AccountScopeRequestBuilder setPackageName(@RecentlyNonNull String packageName) {
      this.packageName = packageName;
      return this;
    }

    @RecentlyNonNull
    public final AccountScopeRequestBuilder setAccount(Account account) {
      this.account = account;
      return this;
    }

    @RecentlyNonNull
    public final AccountScopeRequestBuilder setRealClientClassName(@RecentlyNonNull String realClientClassName) {
      this.realClientClassName = realClientClassName;
      return this;
    }
  }

  private final Account account;
  private final Set<Scope> scopes;
  private final String packageName;
  private final Set<Scope> allScopes;
  private final Map<Api<?>, ApiOptions> apiOptions;
  private final String realClientClassName;
  private final ResponseState signInOptions;
  /**
   * The only non-final field; it stays null until setSessionId is called.
   */
  private Integer sessionId;

  public ClientSettings(Account account, @RecentlyNonNull Set<Scope> scopes,
                        @RecentlyNonNull Map<Api<?>, ApiOptions> apiOptions, int gravityForPopups,
                        View viewForPopups, @RecentlyNonNull String packageName,
                        @RecentlyNonNull String realClientClassName, ResponseState
                                signInOptions, boolean isSignInClientDisconnectFixEnabled) {
    this.account = account;
    // This is a read-only view, not a copy, so later changes to the caller's set show through
    // getScopes. allScopes, built below, is a separate snapshot.
    this.scopes = (scopes == null) ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
    this.apiOptions = (apiOptions == null) ? Collections.emptyMap() : apiOptions;
    this.packageName = packageName;
    this.realClientClassName = realClientClassName;
    this.signInOptions = (signInOptions == null) ? ResponseState.EMPTY : signInOptions;
    // For example, base scopes {A} plus two options holding {B} and {A,C} give allScopes {A,B,C}.
    HashSet<Scope> mergedScopes = new HashSet<>(this.scopes);
    for (ApiOptions opts : this.apiOptions.values()) {
      mergedScopes.addAll(opts.scopes);
    }
    this.allScopes = Collections.unmodifiableSet(mergedScopes);
  }

  @RecentlyNullable
  @Deprecated
  public String getAccountName() {
    if (account != null) {
      return account.name;
    }
    return null;
  }

  @RecentlyNonNull
  public Account getAccountOrDefault() {
    if (account != null) {
      return account;
    }
    // Without an account, a new placeholder Account of type com.google is created on each call, so
    // this method never returns null.
    return new Account("<<default account>>", "com.google");
  }

  @RecentlyNonNull
  public Set<Scope> getScopesForApi(@RecentlyNonNull Api<?> api) {
    ApiOptions apiOptions = this.apiOptions.get(api);
    // Returns the shared base set when the API has no options or its options add no scopes.
    // Otherwise it returns a fresh mutable union; for example, base {A} plus API {B} gives {A,B}.
    if (apiOptions == null || apiOptions.scopes.isEmpty()) {
      return scopes;
    }
    Set<Scope> scopes = new HashSet<>(this.scopes);
    scopes.addAll(apiOptions.scopes);
    return scopes;
  }

  @RecentlyNullable
  public Account getAccount() {
    return account;
  }

  @RecentlyNonNull
  public Set<Scope> getAllScopes() {
    return allScopes;
  }

  @RecentlyNonNull
  public String getPackageName() {
    return packageName;
  }

  @RecentlyNonNull
  public Set<Scope> getScopes() {
    return scopes;
  }

  @RecentlyNullable
  public final String getRealClientClassName() {
    return realClientClassName;
  }

  @RecentlyNonNull
  public final ResponseState getSignInOptions() {
    return signInOptions;
  }

  @RecentlyNullable
  public final Integer getSessionId() {
    return sessionId;
  }

  public final void setSessionId(@RecentlyNonNull Integer sessionId) {
    this.sessionId = sessionId;
  }
}
