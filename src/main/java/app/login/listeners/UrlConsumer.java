package app.login.listeners;

import com.chen.apilibrary.bean.ServerUrlBean;

import java.util.function.Consumer;

/**
 * Marks each line of a list as a default line (modes 0, 2, 4, 5: the lists the app ships or
 * fetches) or a custom line the user added (modes 1, 3, 6), so the rows and the edit dialog know
 * which stored list a line belongs to.
 */
public final class UrlConsumer implements Consumer<ServerUrlBean> {
    public final int mode;

    public UrlConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(ServerUrlBean bean) {
        switch (mode) {
            case 1:
            case 3:
            case 6:
                bean.isDefault = false;
                break;
            default:
                bean.isDefault = true;
                break;
        }
    }
}
