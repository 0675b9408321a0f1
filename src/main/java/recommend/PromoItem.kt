package recommend

/** The promo row of the result page's card list (view type 2, drawn in the ad row's layout); otherwise an empty row like the ad's. */
class PromoItem : AdItem() {
    override fun getType(): Int = 2
}
