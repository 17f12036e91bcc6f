/*
 * Generic result holder with a success flag, optional error text, an untyped response and a code.
 */
package bd.com.robi.myairtellite.model

class LiveDataModel(var success:Boolean=false,
                    var errorMessage:String?=null,
                    var response:Any?=null,
                    var responseCode:Int?=null) {
}
