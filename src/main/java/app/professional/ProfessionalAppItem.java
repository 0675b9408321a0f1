/*
 * Subclass of the SDK's ProfessionalApp that adds no fields or behaviour.
 */
package app.professional;

import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp;

public class ProfessionalAppItem extends ProfessionalApp {

}
