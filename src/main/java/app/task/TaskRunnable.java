package app.task;

import android.view.View;

import app.ui.insets.OnboardingFragment;

/**
 * One Runnable serves several end actions, and kind picks the action. target must be of the class
 * that the case casts to.
 * 19: the onboarding cover has faded out, so it is taken out of the layout and no longer lies over
 * the video (the view may be gone by the time the fade ends).
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 19: {
                OnboardingFragment fragment = (OnboardingFragment) this.target;
                if (fragment.getView() != null) {
                    fragment.getBinding().container.setVisibility(View.GONE);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown task kind " + this.kind);
        }
    }
}
