package presenter

import app.clean.confirm.BaseActivityPresenter
import com.evlavio.clean.app.fc.ui.NotificationGuideActivity

/** The notification guide's presenter: the guide does its own work, so only the base lifecycle runs. */
class ConfirmPresenter(activity: NotificationGuideActivity?) : BaseActivityPresenter<NotificationGuideActivity>(activity)
