package com.vallato.router.input

/** The same way of leaving a screen, under the names its callers use. */
typealias CompletionAction = DismissAction
typealias ScreenReturnType = DismissAction

/** The kind of code an input screen takes: a voucher or a mobility budget. */
typealias PaymentInputType = PromoCodeType

/** Which of the terms an input screen shows. */
typealias AnalyticTermVisibility = InputVisibility
