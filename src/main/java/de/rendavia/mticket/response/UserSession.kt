/*
 * Keeps the signed-in user, the SSO flag and terms records in shared preferences as JSON through
 * Moshi-backed property delegates, and tells registered listeners about changes. Writes to user
 * and handledPlatformTerms post listener callbacks to the main looper, so listeners run on the
 * main thread after the write returns. Construction order matters: the delegates must exist before
 * isStaleSession is computed and before init moves the accepted-terms entries into handled terms.
 */
package de.rendavia.mticket.response

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.vallato.core.model.Config
import com.vallato.core.model.RestrictedProvider
import com.vallato.core.model.User
import com.vallato.core.util.AcceptedTerm
import com.vallato.core.util.HandledProviderTerms
import com.vallato.core.util.HandledTerm
import de.rendavia.mticket.response.PreferenceDelegates.booleanPreference
import de.rendavia.mticket.response.SharedPreferencesDelegatesKt.createEncryptedPreferences
import de.rendavia.mticket.response.SharedPreferencesMigrationKt.migrateKeys
import java.lang.reflect.ParameterizedType
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class UserSession(
    context: Context,
    moshi: Moshi,
    private val authStore: AuthStorage,
) {

    /**
     * Only the keys "user" and "accepted_platform_term_keys" are passed to migrateKeys;
     * "sso_login_active", "handled_platform_terms" and "handled_provider_terms" are not in that
     * list.
     */
    private val prefs = migrateKeys(
        createEncryptedPreferences(context, "user_encrypted.xml"),
        context.getSharedPreferences("user.xml", Context.MODE_PRIVATE),
        listOf("user", "accepted_platform_term_keys"),
    )

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Touched from addListener, removeListener and the posted notify methods, with no locking of
     * its own.
     */
    private val listeners = mutableListOf<UserSessionListener>()

    /**
     * Passes notifyUserChanged both values, so it can tell a fresh sign-in (prev null, next set)
     * from an update to an already signed-in user.
     */
    private val userDelegate = observedPreference(UserSession::user, UserPrefDelegate(prefs, "user", null, moshi)) { prev, next ->
        mainHandler.post {
            notifyUserChanged(prev, next)
        }
    }
    var user: User? by userDelegate

    /**
     * This property and user are declared above isStaleSession because its initializer reads both.
     * Moving either delegate below it would make that read hit a delegate that is not yet
     * initialized.
     */
    var isLoggedInWithSSO: Boolean by booleanPreference(prefs, "sso_login_active", false)

    // Evaluated once when the session is created.
    val isStaleSession = user != null && !isLoggedInWithSSO

    /** Nothing is left to migrate: no user was signed in before SSO, or the sign-in was by SSO. */
    fun isMigrated() = !isStaleSession

    /**
     * Only migrateAcceptedTerms reads or writes this property.
     */
    private var acceptedPlatformTerms: List<AcceptedTerm>? by cachedPreference(
        UserSession::acceptedPlatformTerms,
        ListPrefDelegate<AcceptedTerm>(
            prefs,
            "accepted_platform_term_keys",
            null,
            moshi,
            Types.newParameterizedType(List::class.java, AcceptedTerm::class.java),
        ),
    )

    /**
     * Kept in a field, unlike the other list delegates. Each assignment posts notifyTermsChanged,
     * and that includes the one made during init.
     */
    private val handledPlatformTermsDelegate =
        notifyingPreference(UserSession::handledPlatformTerms, ListPrefDelegate<HandledTerm>(
            prefs,
            "handled_platform_terms",
            null,
            moshi,
            Types.newParameterizedType(List::class.java, HandledTerm::class.java),
        ), onSet = {
            mainHandler.post { notifyTermsChanged() }
        })

    var handledPlatformTerms: List<HandledTerm>? by handledPlatformTermsDelegate

    var pendingProviderTerms: List<HandledProviderTerms>? by cachedPreference(UserSession::pendingProviderTerms, ListPrefDelegate<HandledProviderTerms>(
        prefs, "handled_provider_terms", null, moshi,
        Types.newParameterizedType(List::class.java, HandledProviderTerms::class.java),
    ))

    /**
     * Runs after every property initializer above it, because Kotlin runs initializers and init
     * blocks in the order they appear.
     */
    init {
        migrateAcceptedTerms()
    }

    val isLoggedIn
        get() = user != null

    fun currentUser(): User? = user

    fun save(user: User?) {
        this.user = user
    }

    private fun notifyUserChanged(prev: User?, next: User?) {
        // Iterates over a copy, so a listener may add or remove listeners from inside its callback
        // without breaking the loop.
        listeners.toList().forEach {
            it.onSessionUpdated()
            if (prev == null && next != null) {
                it.onUserLoggedIn(next)
            }
        }
    }

    private fun notifyTermsChanged() {
        listeners.toList().forEach { it.onSessionUpdated() }
    }

    private fun notifyListenersCleared() {
        listeners.toList().forEach { it.onUserLoggedOut() }
    }

    private fun migrateAcceptedTerms() {
        // Example: a stored entry with key "a" and version 3 becomes HandledTerm("a", 3, true,
        // null, 3). The legacy value is then set to null, so later reads find nothing to migrate.
        // Because the terms-changed callback is posted, listeners added before the main looper
        // runs it still get onSessionUpdated.
        acceptedPlatformTerms?.let { existingAcceptedTerms ->
            handledPlatformTerms = existingAcceptedTerms.map {
                HandledTerm(it.key, it.version, true, null, it.version)
            }
            acceptedPlatformTerms = null
        }
    }

    fun addListener(listener: UserSessionListener) = listeners.add(listener)

    fun removeListener(listener: UserSessionListener) = listeners.remove(listener)

    /**
     * The user is cleared before the auth store, and listeners receive onUserLoggedOut on the main
     * thread.
     */
    fun logout() {
        user = null
        authStore.clear()
        mainHandler.post {
            notifyListenersCleared()
        }
    }

    fun findRestrictedProvider(providerId: String?): RestrictedProvider? {
        // A null providerId matches only restricted providers whose providerId is also null. The
        // result is null when no user is stored.
        return user?.restrictedProviders?.firstOrNull { it.providerId == providerId }
    }

    fun hasRestrictedProvider(providerId: String?): Boolean {
        return findRestrictedProvider(providerId) != null
    }

    fun applyPlatformTerms(config: Config) {
        // Replaces the whole stored list with the config's terms. A config with no terms stores an
        // empty list, not null.
        handledPlatformTerms = config.terms
            .map { HandledTerm(it.key, it.version, it.accepted, it.lastActionAtMillis, it.lastInteractedVersion) }
    }

    fun applyProviderTerms(config: Config) {
        // If nothing is pending, the value stays null. Example: stored provider P holds a v1 and b
        // v2, and the config lists P with a v1 and b v3. Only a is kept. A provider missing from
        // the config drops out entirely.
        pendingProviderTerms = pendingProviderTerms?.mapNotNull { handledTerms ->
            // Provider removed from config
            val providerTerms = config.providerTerms.find { it.providerId == handledTerms.providerId }
                ?: return@mapNotNull null

            handledTerms.copy(
                // Reset terms where version is different
                terms = handledTerms.terms.filter { handledTerm ->
                    val term = providerTerms.terms.find { it.key == handledTerm.key }
                    (term?.version == handledTerm.version)
                },
            )
        }
    }

    // The store's property delegates, over PreferenceDelegates: observed gets the old and new
    // value after each write, notifying the new value, cached none.
    @Suppress("UNCHECKED_CAST")
    private fun <T> observedPreference(property: KProperty<T>, delegate: ReadWriteProperty<Any?, T>, onChange: (T, T) -> Unit) =
        PreferenceDelegates.createDelegate(this, property, delegate, onChange as Function2<Any?, Any?, Unit>) as ReadWriteProperty<Any?, T>

    @Suppress("UNCHECKED_CAST")
    private fun <T> notifyingPreference(property: KProperty<T>, delegate: ReadWriteProperty<Any?, T>, onSet: (T) -> Unit) =
        PreferenceDelegates.createDelegate(this, property, delegate, onSet as (Any?) -> Unit) as ReadWriteProperty<Any?, T>

    @Suppress("UNCHECKED_CAST")
    private fun <T> cachedPreference(property: KProperty<T>, delegate: ReadWriteProperty<Any?, T>) =
        PreferenceDelegates.createDelegate(this, property, delegate, null as Function2<Any?, Any?, Unit>?) as ReadWriteProperty<Any?, T>

    /**
     * Reads the user as JSON and falls back to default when the key is missing or the JSON fails
     * to parse. Writing null removes the key.
     */
    private class UserPrefDelegate(
        private val prefs: SharedPreferences,
        private val key: String,
        private val default: User?,
        private val moshi: Moshi,
    ) : ReadWriteProperty<Any?, User?> {
        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>,
        ): User? {
            return prefs.getString(key, null)?.let { str ->
                try {
                    moshi.adapter(User::class.java).fromJson(str)
                } catch (e: Exception) {
                    null
                }
            } ?: default
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: User?,
        ) {
            prefs.edit {
                if (value == null) {
                    remove(key)
                } else {
                    putString(key, moshi.adapter(User::class.java).toJson(value))
                }
            }
        }
    }

    /**
     * Reads like UserPrefDelegate. On write, a null list is passed to the adapter and stored
     * instead of removing the key.
     */
    private class ListPrefDelegate<T>(
        private val prefs: SharedPreferences,
        private val key: String,
        private val default: List<T>?,
        private val moshi: Moshi,
        private val type: ParameterizedType,
    ) : ReadWriteProperty<Any?, List<T>?> {
        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>,
        ): List<T>? {
            return prefs.getString(key, null)?.let { str ->
                try {
                    moshi.adapter<List<T>>(type).fromJson(str)
                } catch (e: Exception) {
                    null
                }
            } ?: default
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: List<T>?,
        ) {
            prefs.edit {
                putString(key, moshi.adapter<List<T>?>(type).toJson(value))
            }
        }
    }
}
