/*
 * A grid item with a name and an optional image id. The one-argument constructor leaves image
 * null.
 */
package zalvator.ixvatra.ae.model

class GridModel {

    var name: String? = null
    var image: Int? = null

    constructor(name: String, image: Int) {
        this.name = name
        this.image = image
    }

    constructor(name: String) {
        this.name = name
    }
}
