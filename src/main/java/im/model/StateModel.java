/*
 * Base model with an integer state that subclasses set through setState; toString prints it
 * together with the id field.
 */
package im.model;

import java.io.Serializable;

public class StateModel extends BaseModel implements Serializable {

    private int id;
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "CommonStateModel{" +
                "id=" + id +
                ", state=" + state +
                '}';
    }
}
