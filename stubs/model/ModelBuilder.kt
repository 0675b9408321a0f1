// Stand-in for the Facebook share SDK's model builder interface (repackaged as model.ModelBuilder), which no registry here serves.
package model

interface ModelBuilder<P : ParcelableModel, B : ModelBuilder<P, B>>
