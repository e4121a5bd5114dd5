/*
 * Static setters, each writing one dependency straight into a RequirementFragment field.
 * setBudgetRule assigns router, setCreditsLimit assigns userStore, setRequiredItems assigns
 * personalPaymentMethods, and the other two assign appInfo and noMobilityBudget.
 */
package de.rendavia.mticket.response;

import com.vallato.account.requirement.RequirementFragment;
import com.vallato.core.model.AppInfo;
import com.vallato.remoteconfig.flag.No_MobilityBudgets;

import java.util.Set;

public final class RequirementFragmentInjector {
   public static void setAppInfo(RequirementFragment instance, AppInfo appInfo) {
      instance.appInfo = appInfo;
   }

   public static void setBudgetRule(RequirementFragment instance, ActionRegistry router) {
      instance.router = router;
   }

   public static void setCreditsLimit(RequirementFragment instance, UserSession userStore) {
      instance.userStore = userStore;
   }

   public static void setMobilityBudgets(
      RequirementFragment instance,
      No_MobilityBudgets noMobilityBudget
   ) {
      instance.noMobilityBudget = noMobilityBudget;
   }

   public static void setRequiredItems(
      RequirementFragment instance,
      Set<TicketService> personalPaymentMethods
   ) {
      instance.personalPaymentMethods = personalPaymentMethods;
   }
}
