/*
 * Holds a c_2 client set after construction; reading it before assignment throws.
 */
package app.scan

import com.trustlook.sdk.cloudscan.c_2

class ClientHolder {
    lateinit var client: c_2
}
