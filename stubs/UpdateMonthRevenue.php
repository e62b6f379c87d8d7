<?php
// Stand-in for the app's web server, which is not part of this project:
// stores the amount that Revenue_Finder posts in one month of one row of All_BIN.
$db = new PDO('mysql:host=localhost;dbname=dms', 'dms', 'dms', [PDO::MYSQL_ATTR_FOUND_ROWS => true]);
$month = $_POST['month'];
if (!in_array($month, ['M2007', 'M2008', 'M2009', 'M2010', 'M2011', 'M2012'], true)) {
    exit('Unknown month ' . $month);
}
try {
    $update = $db->prepare("UPDATE All_BIN SET $month = ? WHERE Row_id = ?");
    $update->execute([$_POST['amount'], $_POST['id']]);
    echo $update->rowCount() ? "Revenue of $month saved" : 'No row ' . $_POST['id'];
} catch (PDOException $e) {
    echo 'Revenue not saved: ' . $e->getMessage();
}
