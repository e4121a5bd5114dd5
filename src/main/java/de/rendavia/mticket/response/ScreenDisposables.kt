package de.rendavia.mticket.response

/*
 * NavigationDisposablesKt.bindToNavigator under the names the vehicle and transit screens call it
 * by: the disposable is disposed when the navigator moves away from the screen.
 */

fun <T : Disposable> T.disposeOnNavigation(navigator: CompositeNavigator): T =
    NavigationDisposablesKt.bindToNavigator(this, navigator)

fun <T : Disposable> T.disposeWithNavigator(navigator: CompositeNavigator): T =
    NavigationDisposablesKt.bindToNavigator(this, navigator)

fun <T : Disposable> T.navigatedBy(navigator: CompositeNavigator): T =
    NavigationDisposablesKt.bindToNavigator(this, navigator)

fun <T : Disposable> T.bindNavigator(navigator: CompositeNavigator): T =
    NavigationDisposablesKt.bindToNavigator(this, navigator)

fun <T : Disposable> T.assertNoError(navigator: CompositeNavigator): T =
    NavigationDisposablesKt.bindToNavigator(this, navigator)

fun <T : Disposable> T.attach(navigator: CompositeNavigator): T =
    NavigationDisposablesKt.bindToNavigator(this, navigator)
