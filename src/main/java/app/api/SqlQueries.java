/*
 * Builds SQL text for inserting a VIDEO row and for updating a row's status and per columns,
 * passing each value through quote before wrapping it in single quotes.
 */
package app.api;

public class SqlQueries
{
    public static final String  insertVideoQuery(String id , String title , String desc , String file, String status, String videoName, String per, String count){
        // A null argument becomes the text null inside quotes, not SQL NULL, since quote returns
        // null and string concatenation prints it.
        return "INSERT into  VIDEO (id , title,  desc ,  file , status , videoName ,  per, count) values ('"+ quote(id) + "','"+quote(title)  + "','"+ quote(desc) + "','"+ quote(file) + "','"+ quote(status) + "','"+ quote(videoName) + "','"+ quote(per) + "','"+ quote(count) + "')" ;
    }

    public static final String updateVideoStatusQuery( String id, String status , String per){
        return "UPDATE VIDEO set status='" + quote(status)  + "', per='"+ quote(per) + "' where id='"+ quote(id) + "'" ;
    }

    // Doubles single quotes so a value cannot end the SQL string literal
    private static String quote(String value){
        return value == null ? null : value.replace("'", "''");
    }
}
