@file:JvmName("NavigationAnimations")

package de.rendavia.mticket.response

import kotlin.reflect.KClass

/**
 * The chainable navigation action of the navigators is [Action3]; Kotlin files name it Screen.
 * Kotlin forms of the animation helpers in [NavigationAnimationsKt].
 */
typealias Screen = Action3

fun Action3.slideInFromRight(): Action3 = NavigationAnimationsKt.slideInFromRight(this)

@JvmName("slideInFromRightOf")
fun slideInFromRight(screen: Action3): Action3 = NavigationAnimationsKt.slideInFromRight(screen)

fun Action3.slideInFromBottom(): Action3 = NavigationAnimationsKt.slideInFromBottom(this)

@JvmName("slideInFromBottomOf")
fun slideInFromBottom(screen: Action3): Action3 = NavigationAnimationsKt.slideInFromBottom(screen)

fun Action3.withDestination(destination: KClass<*>?): Action3 = NavigationAnimationsKt.withDestination(this, destination)

@JvmName("withDestinationOf")
fun withDestination(screen: Action3, destination: KClass<*>?): Action3 = NavigationAnimationsKt.withDestination(screen, destination)

/** Kotlin callers hand in the target's class, which becomes the destination. */
fun Action3.withTarget(target: KClass<*>?): Action3 = NavigationAnimationsKt.withDestination(this, target)

/** The Kotlin screens import these by name; the steps themselves are members of [Action3]. */
fun Action3.withDefaultAnimations(): Action3 = this.withDefaultAnimations()

fun Action3.withDefaultTransition(): Action3 = this.withDefaultTransition()

/** Shows the screen in the modal container ([Action3.asModal]). */
fun Action3.presentModally(): Action3 = asModal()

/** Named forms of the steps of [Action3] that the screens import. */
fun Action3.withDefaultAnimation(): Action3 = withDefaultAnimations()

/** For callers that pass it as a function reference (`let(::withDefaultAnimation)`). */
@JvmName("withDefaultAnimationOf")
fun withDefaultAnimation(screen: Action3): Action3 = screen.withDefaultAnimations()

fun Action3.withSlideAnimation(): Action3 = slideInFromRight()

fun Action3.withHorizontalAnimation(): Action3 = slideInFromRight()

fun Action3.withTransition(): Action3 = withDefaultTransition()

/** A plain push: going back from the new screen returns to the current one. */
fun Action3.forward(): Action3 = toTransaction()

fun Action3.presentExternally(): Action3 = asModal()

fun Action3.asCommand(): Action3 = toTransaction()
