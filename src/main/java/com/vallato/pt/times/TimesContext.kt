package com.vallato.pt.times

/** The screen a times list is opened from, under the name the times screen uses. */
typealias TimesContext = TimesCategory
