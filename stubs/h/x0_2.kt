// Stand-in for the Facebook SDK's marker annotation for classes whose exceptions its crash shield handles (repackaged as h.x0_2), which no registry here serves.
package h

annotation class x0_2
