// Stand-in for the Facebook SDK's marker annotation for methods its crash shield covers (repackaged as h.g1_2), which no registry here serves.
package h

annotation class g1_2
