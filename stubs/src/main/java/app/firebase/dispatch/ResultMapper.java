// Stand-in for the component framework's component factory interface (renamed package).
package app.firebase.dispatch;

import app.core2.LoginUiBridge;

public interface ResultMapper {
    Object createComponent(LoginUiBridge container);
}
