/*
 * Holds one chat message's sender, type and body; the empty constructor leaves all three as empty
 * strings.
 */
package zalvator.ixvatra.ae.activity.chating

class ChatPost {
  var sender: String = ""
  var messageType: String = ""
  var messageBody: String = ""

  constructor()

  constructor(sender: String, messageType: String, messageBody: String) {
    this.sender = sender
    this.messageType = messageType
    this.messageBody = messageBody
  }
}
