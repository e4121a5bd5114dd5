/*
 * Names the two setup steps, START and END, with no behaviour attached.
 */
package com.vallato.ondemand.rental.setup;

public enum SetupStep {
  START,
  END
}
