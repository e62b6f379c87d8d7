<?php
// Stand-in for the app's web server, which is not part of this project:
// finds the revenue rows for the filters that Revenue_Finder posts and answers them, with its three chosen months.
$db = new PDO('mysql:host=localhost;dbname=dms', 'dms', 'dms');
[$amonth, $bmonth, $time] = [$_POST['amonth'], $_POST['bmonth'], $_POST['time']];
if (array_diff([$amonth, $bmonth, $time], ['M2007', 'M2008', 'M2009', 'M2010', 'M2011', 'M2012'])) {
    exit('Unknown month');
}
$sql = "SELECT Row_id, Division, Circle, Area, Bin_Name, $amonth, $bmonth, $time FROM All_BIN WHERE 1=1";
$values = [];
foreach (['division' => 'Division', 'circle' => 'Circle', 'area' => 'Area'] as $field => $column) {
    if ($_POST[$field] !== '') {
        $sql .= " AND $column = ?";
        $values[] = $_POST[$field];
    }
}
$sql .= ['Both' => '', 'Paid' => " AND $time != '0'", 'Not Paid' => " AND $time = '0'"][$_POST['type']];
$compare = ['All' => '', 'Equal' => '=', 'Less Than' => '<=', 'Greater Than' => '>='][$_POST['compare']];
if ($compare) {
    $sql .= " AND $time $compare ?";
    $values[] = $_POST['amount'];
}
$query = $db->prepare("$sql ORDER BY $time DESC");
$query->execute($values);
$keys = ['id', 'division', 'circle', 'area', 'name', 'amonth', 'bmonth', 'time'];
$data = array_map(fn($row) => array_combine($keys, $row), $query->fetchAll(PDO::FETCH_NUM));
echo json_encode(['success' => $data ? '1' : '0', 'data' => $data]);
