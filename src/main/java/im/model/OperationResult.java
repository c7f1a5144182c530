/*
 * Immutable success flag for an operation, set once in the constructor and read through isSucceed.
 */
package im.model;

import java.io.Serializable;

public class OperationResult extends BaseModel implements Serializable {

    private boolean mIsSucceed;

    public boolean isSucceed() {
        return mIsSucceed;
    }

    public OperationResult(boolean isSucceed) {
        mIsSucceed = isSucceed;
    }
}
