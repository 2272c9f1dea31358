package support.ui.progress;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the requests a screen has running; finish disposes them all.
 */
public class ProgressHelper {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    public boolean isFinished() {
        return disposables.isDisposed();
    }

    public void finish() {
        disposables.dispose();
    }
}
