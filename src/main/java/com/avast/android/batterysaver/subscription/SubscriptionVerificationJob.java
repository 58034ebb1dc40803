package com.avast.android.batterysaver.subscription;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.subscription.premium.PremiumService;
import com.avast.android.subscription.premium.exception.PremiumServiceException;
import com.avast.android.subscription.premium.model.ProductId;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Job that waits for a premium status check from PremiumService and reports success or failure.
 */
public class SubscriptionVerificationJob extends Job {

  private Job.Result result;

  @Override
  protected Job.Result onRunJob(Job.Params params) {
    PremiumService premiumService = BatterySaverApplication.fromContext(getContext()).getComponent().premiumSubscription();
    // Starts with zero permits, so tryAcquire waits until a listener callback releases one.
    final Semaphore semaphore = new Semaphore(0, true);
    // If the service is not ready, the job fails at once without waiting.
    if (premiumService.isReady()) {
      premiumService.checkPremium(new PremiumService.PremiumCheckListener() {
        @Override
        public void onPremiumChecked(ProductId productId) {
          result = Job.Result.SUCCESS;
          semaphore.release();
        }

        @Override
        public void onError(PremiumServiceException exception) {
          result = Job.Result.FAILURE;
          semaphore.release();
        }
      });

      try {
        // wait for the result
        if (!semaphore.tryAcquire(30, TimeUnit.SECONDS)) {
          result = Job.Result.FAILURE;
        }
      } catch (InterruptedException e) {
        result = Job.Result.FAILURE;
      }
    } else {
      result = Job.Result.FAILURE;
    }

    return result;
  }

  /**
   * The builder is given one day in milliseconds, which is 86,400,000.
   */
  public static void scheduleVerification() {
    new JobRequest.Builder("SubscriptionVerificationJob")
        .setPeriodic(TimeUnit.DAYS.toMillis(1))
        .setUpdateCurrent(true)
        .build().schedule();
  }
}
