// Stand-in for the Facebook SDK's internal-API marker annotation (repackaged as app.annotation.InternalApi), which no registry here serves.
package app.annotation

annotation class InternalApi
